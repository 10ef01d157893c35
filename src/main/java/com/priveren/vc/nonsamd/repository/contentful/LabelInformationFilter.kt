package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import ng.ImageAssetDao

internal object LabelInformationFilter : ImageAssetDao<CDAEntry> {
    override fun test(it: CDAEntry): Boolean {
        // Passes only entries whose j().c() equals "labelInformationContent"; other entries are
        // rejected.
        return it.j().c() == "labelInformationContent"
    }
}
