package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest;

/**
 * Implemented by the component returned from v(), and used to inject the request activity.
 */
public interface SharpDisposalRequestActivityInjector {
    void injectActivity(SharpDisposalRequestActivity sharpDisposalRequestActivity);
}
