package com.priveren.vc.ui.faq;

/**
 * Implemented by the component returned from generatedComponent(), and used to inject the FAQ activity.
 */
public interface FaqActivityInjector {
    void injectActivity(FaqActivity faqActivity);
}
