// Stand-in for the host's thread proxies: calls on the proxy run on the main thread, through the
// task runner.
package com.google.android.apps.gsa.shared.util;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.base.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class ThreadProxies {
    private ThreadProxies() {
    }

    public static Object create(TaskRunner taskRunner, Class<?> type, Object target) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(target, args);
            }
            taskRunner.runUiDelayed(new NamedUiRunnable(method.getName()) {
                @Override
                public void run() {
                    try {
                        method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        Throwables.throwIfUnchecked(e.getCause());
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }, 0);
            return null;
        });
    }
}
