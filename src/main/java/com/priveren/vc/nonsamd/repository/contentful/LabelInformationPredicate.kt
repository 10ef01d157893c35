package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import ng.ImageAssetDao

internal object LabelInformationPredicate : ImageAssetDao<CDAEntry> {
    override fun test(it: CDAEntry): Boolean {
        // True only for an exact, case-sensitive match with "labelInformationContent".
        return it.j().c() == "labelInformationContent"
    }
}
