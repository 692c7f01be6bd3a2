// Stand-in for the host's dependencies handed to a plug-in: the plug-in kernel, the config flags,
// and the services the native results page's activity is built from.
package com.google.android.apps.gsa.shared.plugin;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.SearchServiceClient;
import com.google.android.apps.gsa.shared.dex.DexLoader;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.ui.drawer.AccountDrawer;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.PluginHostProvider;
import com.google.android.apps.gsa.shared.velour.api.ApiBridge;
import com.google.android.libraries.velour.VelourKernel;

public class PluginDependencies {
    public VelourKernel velourKernel;
    public GsaConfigFlags configFlags;
    public AccountDrawer.Factory accountDrawerFactory;
    public TaskRunner taskRunner;
    public EventLogger eventLogger;
    public UserSessionManager userSessionManager;
    public ApiBridge apiBridge;
    public ClientService clientService;
    public SearchServiceClient searchServiceClient;
    public PluginHostProvider pluginHostProvider;
    public DexLoader dexLoader;
}
