/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo

import com.priveren.vc.common.base.BaseViewModel

class OffLabelDoseLockoutInfoVM() : BaseViewModel(){

}
