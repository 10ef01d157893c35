/*
 * Factories each brand implements to supply its drug, program and secondary action card
 * notification; Brand overrides all three per constant.
 */
package com.priveren.digh.ltshared.brand.indication

import com.priveren.digh.ltshared.brand.indication.drug.Drug
import com.priveren.digh.ltshared.brand.indication.program.Program
import com.priveren.digh.ltshared.medical.notification.SecondaryActionCardNotification

interface Indication {
    fun drug(): Drug
    fun program(): Program
    fun sacNotification(): SecondaryActionCardNotification
}
