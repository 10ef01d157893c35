package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the start, top and bottom edges of an element to the matching edges of its parent.
 */
internal val ConstrainEdgesLambda = { constrainAs: ConstrainScope ->
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom)
}
