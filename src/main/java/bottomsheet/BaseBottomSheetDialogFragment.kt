/*
 * A base for bottom sheets that inflate their view through data binding and take their dialog
 * style from the subclass.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the data-binding layout [layoutId], shown in the style [themeId]; [binding] holds
 * the inflated layout from onCreateView on.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Reading this before onCreateView throws, because the property is lateinit.
     */
    protected lateinit var binding: B

    @get:LayoutRes
    abstract val layoutId: Int

    @get:StyleRes
    abstract val themeId: Int

    override fun getTheme(): Int = themeId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the root is returned for the dialog to place instead of being
        // added to container here.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed, even
        // though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
