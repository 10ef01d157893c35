package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpssummary;

/**
 * Implemented by the component returned from generatedComponent(), and used to inject the summary fragment.
 */
public interface SharpsDisposalSummaryFragmentInjector {
    void injectFragment(SharpsDisposalSummaryFragment sharpsDisposalSummaryFragment);
}
