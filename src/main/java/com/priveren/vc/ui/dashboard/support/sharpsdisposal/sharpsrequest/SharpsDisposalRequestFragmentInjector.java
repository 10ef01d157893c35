package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest;

/**
 * Implemented by the component returned from generatedComponent(), and used to inject the request fragment.
 */
public interface SharpsDisposalRequestFragmentInjector {
    void injectFragment(SharpsDisposalRequestFragment sharpsDisposalRequestFragment);
}
