/*
 * A stateless factory object that supplies up-next adapters for the plan screen wherever a
 * no-argument adapter-producing function is expected.
 */
package com.priveren.vc.ui.dashboard.plan

import com.priveren.vc.samd.enums.UpNextScreen
import com.priveren.vc.samd.ui.upnext.UpNextAdapter

internal object PlanFragmentUpNextAdapterFactory : () -> UpNextAdapter {

    public override fun invoke(): UpNextAdapter {
        // Each call builds a new adapter keyed to the plan screen type, and no instance is shared.
        val adapter = UpNextAdapter(UpNextScreen.KEY_PLAN.type)
        return adapter
    }
}
