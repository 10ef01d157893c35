/*
 * Holds private SingleLiveEvent channels for the marketing-consent support screen; the Void-typed
 * ones carry no payload, while errorCodeEvent carries an integer code.
 */
package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent

import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel

class MarketingConsentSupportVM : BaseViewModel() {
	private val optInEvent = SingleLiveEvent<Void>()
	private val optOutEvent = SingleLiveEvent<Void>()
	private val continueEvent = SingleLiveEvent<Void>()
	private val errorCodeEvent = SingleLiveEvent<Int>()
	private val closeEvent = SingleLiveEvent<Void>()
}
