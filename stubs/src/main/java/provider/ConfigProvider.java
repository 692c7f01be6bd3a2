// Stand-in for the injection library's provider, under the name the plug-ins use.
package provider;

public interface ConfigProvider {
    Object get();
}
