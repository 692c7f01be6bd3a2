// Stand-in for the host's config of the search overlay.
package com.google.android.apps.gsa.search.shared.overlay;

import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.SearchServiceClient;

public class OverlayConfig {
    public boolean restrictLayerTypes;
    public int[] layerTypes;
    public boolean showSearchPlate;
    public boolean showLogo;
    public ClientService clientService;
    public SearchServiceClient searchServiceClient;
    public boolean enableVoice;
    public boolean enableMenu;
    public boolean enableClearButton;
    public boolean enableBackButton;
}
