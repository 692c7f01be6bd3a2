/*
 * The constructor wires the page listener, registers one listener for events 23 and 28, then hides
 * the footer. Events update the paginator and link while hidden; the canvas, through
 * canvasListener, hides the footer when a result set starts and shows it when the set is done.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.ServiceEventListener;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.libraries.canvas.Paginator;
import com.google.common.base.Supplier;

/**
 * The footer under the cards: the paginator, from the page tokens of event 23, and the
 * mobile-friendly link of event 28. Both show once the canvas has finished a result set; a tapped
 * page submits the current query for that page.
 */
class FooterPresenter {
    final ClientService clientService;
    /**
     * Held in a field so the same listener instance is registered for both events.
     */
    final ServiceEventListener serviceEventListener = this::onServiceEvent;
    /**
     * handleSrpResponse is not overridden, so single cards do not change the footer.
     */
    final SrpResponseListener canvasListener = new SrpResponseListener() {
        @Override
        public void initializeSrpContainer() {
            setFooterShown(false);
        }

        @Override
        public void handleSrpResponseDone() {
            setFooterShown(true);
        }
    };
    private final Paginator paginator;
    private final LinearLayout mobileFriendlyLinkContainer;

    FooterPresenter(ClientService clientService, Paginator paginator, LinearLayout mobileFriendlyLinkContainer,
            Supplier querySupplier) {
        this.clientService = clientService;
        this.paginator = paginator;
        this.mobileFriendlyLinkContainer = mobileFriendlyLinkContainer;
        // The supplier is read at tap time, so the page token is applied to whatever query is
        // current then.
        paginator.pageListener = pageToken -> clientService.submitQuery(
                ((Query) querySupplier.get()).withPageToken(pageToken).withSource("NativeSrpActivity", "and/gsa/srp"));
        clientService.addServiceEventListener(23, this.serviceEventListener);
        clientService.addServiceEventListener(28, this.serviceEventListener);
        // Starts hidden until the first handleSrpResponseDone.
        setFooterShown(false);
    }

    private void onServiceEvent(int event, Bundle extras) {
        // Missing token keys give null tokens, and a missing PageIndex gives 0.
        if (event == 23) {
            this.paginator.setPage(extras.getString("PreviousPageToken"), extras.getString("NextPageToken"),
                    extras.getInt("PageIndex"));
        } else if (event == 28) {
            // Clearing first makes a repeated event 28 replace the link rather than add a second;
            // when the flag is false the container stays empty.
            this.mobileFriendlyLinkContainer.removeAllViews();
            if (extras.getBoolean("ShouldShowMobileFriendlyLink")) {
                TextView link = new TextView(this.mobileFriendlyLinkContainer.getContext());
                link.setText(extras.getString("LearnMoreText"));
                Uri uri = Uri.parse(extras.getString("MobileFriendlyLink"));
                // FLAG_ACTIVITY_NEW_TASK lets the view start an activity even when its context is
                // not an activity.
                link.setOnClickListener(view -> view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
                this.mobileFriendlyLinkContainer.addView(link);
            }
        }
    }

    private void setFooterShown(boolean shown) {
        // GONE, not INVISIBLE, so the hidden footer takes no space.
        int visibility = shown ? View.VISIBLE : View.GONE;
        this.paginator.setVisibility(visibility);
        this.mobileFriendlyLinkContainer.setVisibility(visibility);
    }
}
