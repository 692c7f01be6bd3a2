/*
 * Drives the search results logo header. It listens for two client events that set the header's
 * state and visibility, and it wires header clicks either to the account drawer or to a client
 * event sent to the service. It also builds the logo presenter with a back-key handler that reads
 * this header's state, and it registers that presenter on the host's search plate.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.gsa.search.shared.service.ClientEventListener;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.searchplate.LogoCallback;
import com.google.android.apps.gsa.searchplate.LogoPresenter;
import com.google.android.apps.gsa.shared.ui.header.LogoHeader;
import com.google.android.apps.gsa.shared.util.common.Logging;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.gsa.logoview.LogoView;

public class NativeHeaderPresenter implements ClientEventListener {

  final LogoHeader header;
  NativeSrpActivity srpHost;
  final ClientService service;
  /**
   * When true, a request to show the header is applied immediately even if the event asks for an
   * animated change.
   */
  boolean logoVisibleWhenShown;

  private View burgerView;
  private static long DELAY_MS = 500L;

  public NativeHeaderPresenter(LogoHeader logoHeader, ClientService clientService, NativeSrpActivity activity)
  {
    this.header = logoHeader;
    this.srpHost = activity;
    this.service = clientService;
    this.service.addClientEventListener(25, this);
    this.service.addClientEventListener(26, this);

    final View doodleView = this.header.getView().findViewById(R.id.srp_doodle);
    final ImageView srpLogo = (ImageView) this.header.getView().findViewById(R.id.srp_logo);
    burgerView = this.header.getView().findViewById(R.id.burger);
    final View logoHeaderView = this.header.getView().findViewById(R.id.new_logo_header_logo_view);
    View.OnClickListener burgerClickListener = new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The drawer is read from the host at click time, not at construction.
        srpHost.accountDrawer.openDrawer();
      }
    };
    View.OnClickListener redrawClickListener = new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Sent with no bundle; the doodle, logo and logo header views all share this listener.
        service.sendClientEvent(31, null);
      }
    };

    // BackKeyHandler reads this presenter's header, so back counts as handled once the header
    // reaches state 1.
    LogoPresenter logoPresenter = new LogoPresenter((LogoView)logoHeaderView, new BackKeyHandler(this));
    logoPresenter.setLogoBitmap(BitmapFactory.decodeResource(logoPresenter.logoView.getContext().getResources(), com.google.android.libraries.gsa.logoview.R.drawable.ic_logo_color));
    logoPresenter.logoCallback = new LogoCallback()
    {
      public void onLogoEvent()
      {
        // A logo event moves the header to state 2, not immediately.
        header.setState(2, false);
      }
    };
    this.srpHost.searchPlate.setLogoPresenter(logoPresenter);
    ((LogoView)logoHeaderView).setLogoState(6, true);
    burgerView.setOnClickListener(burgerClickListener);
    doodleView.setOnClickListener(redrawClickListener);
    srpLogo.setOnClickListener(redrawClickListener);
    logoHeaderView.setOnClickListener(redrawClickListener);
  }

  public final void onClientEvent(int event, Bundle data) {
    switch (event) {
      case 25:
      // Missing data is only logged. A non-null bundle is still read, and a missing key reads as
      // false.
      if ((data == null) || (!data.containsKey("LogoHeaderStateIsDots"))) {
        Logging.log("NativeHeaderPresenter", "Update logo header state bundle was null or missing state information.", new Object[0]);
      }

      if (data != null)
      {
        boolean isDots = data.getBoolean("LogoHeaderStateIsDots");
        boolean immediate = data.getBoolean("LogoHeaderStateImmediate", true);
        // Only a dots value changes the state; false leaves the header as it is.
        if (isDots) {
          this.header.setState(1, immediate);
        }
      }
      break;
      case 26:
      if ((data == null) || (!data.containsKey("LogoHeaderVisible"))) {
        Logging.log("NativeHeaderPresenter", "Update logo header visibility bundle was null or missing visibility information.", new Object[0]);
      }

      if (data != null)
      {
        boolean visible = data.getBoolean("LogoHeaderVisible");
        // Example: visible true with logoVisibleWhenShown set is applied immediately whatever the
        // bundle asks. Otherwise the bundle flag decides, defaulting to true when absent.
        boolean immediate = (visible && this.logoVisibleWhenShown)
            || data.getBoolean("LogoHeaderVisibilityImmediate", true);
        this.header.setVisible(visible, immediate);
      }
      break;
      default:
      break;
    }
  }
}
