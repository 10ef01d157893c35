/*
 * Shows a list of SymptomRecord rows, each with four level buttons, an action button that toggles
 * the row's expanded flag, and a photo button. The host supplies the list and four callbacks
 * through the setters. Every click changes the bound record in place, reports to a callback and
 * then redraws the whole list. The photo and action callbacks are read when a row is bound, so
 * they must be set before the first bind. The tooltip and save-entry callbacks are read only on a
 * level click, so they must be set before the user taps a level.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.nonsamd.enums.SymptomLevel
import app.databinding.SymptomRecordBinding
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

class SymptomVerticalStackAdapter :
    RecyclerView.Adapter<SymptomVerticalStackAdapter.SymptomViewHolder>() {

    private lateinit var handleTooltipListener: (View) -> Unit
    private lateinit var handlePhotoClickListener: (viewId: Int, layoutPosition: Int) -> Unit
    private lateinit var handlePhotoMenuClickListener: (buttonEnabled: Boolean, layoutPosition: Int) -> Unit
    private lateinit var enableSaveEntryHandler: (symptomList: List<SymptomRecord>?) -> Unit

    /**
     * Replacing the list redraws every row. A null list shows zero rows.
     */
    var symptomList: List<SymptomRecord>? = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setEnableSaveEntryHandler(enableSaveEntryHandler: (symptomList: List<SymptomRecord>?) -> Unit) {
        this.enableSaveEntryHandler = enableSaveEntryHandler
    }

    fun layoutId(): Int {
        return R.layout.item_symptom_level
    }

    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) {
        // With a null list nothing is bound, although getItemCount returns 0 in that case anyway.
        val symptomRecord = symptomList?.get(position)
        if (symptomRecord != null) {
            holder.bind(
                symptomRecord,
                handlePhotoClickListener,
                handlePhotoMenuClickListener
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: SymptomRecordBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                layoutId(),
                parent,
                false
            )
        return SymptomViewHolder(binding)
    }

    fun setHandlePhotoClickListener(handlePhotoClickListener: (viewId: Int, layoutPosition: Int) -> Unit) {
        this.handlePhotoClickListener = handlePhotoClickListener
    }

    fun setHandlePhotoMenuClickListener(
        handlePhotoMenuClickListener: (buttonEnabled: Boolean, layoutPosition: Int) -> Unit
    ) {
        this.handlePhotoMenuClickListener = handlePhotoMenuClickListener
    }

    fun setHandleTooltipListener(handleTooltipListener: (View) -> Unit) {
        this.handleTooltipListener = handleTooltipListener
    }

    override fun getItemCount(): Int {
        return symptomList?.size ?: 0
    }

    inner class SymptomViewHolder(private val binding: SymptomRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SymptomRecord?,
            handlePhotoClickListener: (viewId: Int, layoutPosition: Int) -> Unit,
            handlePhotoMenuClickListener: (buttonEnabled: Boolean, layoutPosition: Int) -> Unit
        ) {
            // The record's imgPath is bound to the layout's symptomName variable.
            binding.setVariable(BR.record, item)
            binding.setVariable(BR.symptomName, item?.imgPath)
            binding.actionButton.setOnClickListener {
                // The flag is flipped first, so the callback gets the new state. For example, a
                // collapsed row at position 2 reports (true, 2). With a null item it reports
                // false.
                item?.let { it.expanded = !it.expanded }
                handlePhotoMenuClickListener(
                    item?.expanded == true,
                    this@SymptomViewHolder.layoutPosition
                )
                // The full redraw rebinds every row so each one reflects the changed expanded
                // flag.
                this@SymptomVerticalStackAdapter.notifyDataSetChanged()
            }
            binding.noneButton.setOnClickListener {
                selectSymptomLevel(item, SymptomLevel.NONE.value)
            }
            binding.mildButton.setOnClickListener {
                selectSymptomLevel(item, SymptomLevel.MILD.value)
            }
            binding.moderateButton.setOnClickListener {
                selectSymptomLevel(item, SymptomLevel.MODERATE.value)
            }
            binding.severeButton.setOnClickListener {
                selectSymptomLevel(item, SymptomLevel.SEVERE.value)
            }
            binding.photoButton.setOnClickListener {
                handlePhotoClickListener(it.id, this@SymptomViewHolder.layoutPosition)
            }
            // Applies the variables set above at once, so the row shows this record before it is
            // laid out rather than on a later frame.
            binding.executePendingBindings()
        }

        /**
         * Marks the record selected, stores the level's string value, calls the save-entry handler
         * and redraws. The tooltip callback runs even when the item is null and receives this
         * row's highlight arrow.
         */
        private fun selectSymptomLevel(item: SymptomRecord?, value: String) {
            item?.apply {
                isItemSelected = true
                symptomLevelValue = value
                enableSaveEntryHandler(symptomList)
                this@SymptomVerticalStackAdapter.notifyDataSetChanged()
            }
            handleTooltipListener(binding.ivTopArrowHighlight)
        }
    }
}
