// Stand-in for the injection library's Provider (obfuscated name). It is the same type as the
// hand-renamed deps.supply.ValueProvider, so one graph can hand it where either name is asked for.
package d.a;

import deps.supply.ValueProvider;

public interface a_2<T> extends ValueProvider<T> {
}
