/*
 * Drives a screen that lists symptom records for one selected date, where the user can save them,
 * remove the entry, pick another date or open photos. onViewCreated wires it in a fixed order: it
 * copies arguments into view model flags, binds the layout, attaches the adapter, subscribes to
 * view model events, hooks the buttons and schedules the one-time date picker tip, then sets the
 * selected instant and offset and builds the date picker from them last. Dialog answers come back
 * through onNegativeClicked and onButtonClicked, keyed by request code. The fragment and view
 * model share the selected instant, timestamp and a minute offset.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.TooltipType
import com.priveren.vc.common.extensions.currentDateTime
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.extensions.formatWithOffset
import com.priveren.vc.common.extensions.plusTimezoneOffset
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.extensions.setInvisible
import com.priveren.vc.common.extensions.setTextWithLinks
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.common.extensions.transformIntoDatePicker
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.VerticalDividerDecoration
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackAdapter
import app.databinding.SymptomVerticalStackBinding
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class SymptomVerticalStackFragment :
    HiltSymptomVerticalStackFragment<SymptomVerticalStackBinding>() {

    companion object {}

    override fun getLayoutResId() = R.layout.fragment_symptom_vertical_stack
    /**
     * Computed once, on first read. logbookFlag is set from the arguments at the start of
     * onViewCreated, so a read before that yields LOG_SYMPTOMS, and a later change to the flag,
     * such as the one in onNegativeClicked, does not change the value.
     */
    override val screenType: ScreenType by lazy {
        if (symptomViewModel.logbookFlag().value == true) {
            ScreenType.EDIT_SYMPTOMS
        } else {
            ScreenType.LOG_SYMPTOMS
        }
    }
    /**
     * Minutes added to UTC instants before dates are formatted. It is 0 until onViewCreated sets
     * it from the "offset" argument or from the device's current offset.
     */
    private var timezoneOffset = 0

    /** Runs the date picker's tip once its delay is over; what it holds is dropped with the view. */
    private val tooltipHandler = Handler(Looper.getMainLooper())

    /**
     * Created once per fragment instance and reused whenever the view is rebuilt.
     * setupRecyclerView attaches it again and registers its listeners again.
     */
    private val adapter by lazy {
        SymptomVerticalStackAdapter()
    }

    private fun bindButtonClicks() {
        // This button and addButton both pass the current record list to saveSymptoms. They differ
        // only in the event they log.
        binding?.deleteButton?.setOnClickListener {
            logScreenEvent(screenType, EventType.TAP_SAVE)
            symptomViewModel.saveSymptoms(symptomViewModel.symptomRecords().value)
        }
        binding?.editButton?.setOnClickListener {
            logScreenEvent(screenType, EventType.TAP_DELETE_ENTRY)
            symptomViewModel.deleteDialog()?.apply {
                // The instant is shifted by the offset and then formatted in UTC. With an offset
                // of +120, an instant at 23:30 UTC therefore shows the next day's month and day.
                // If there is no selected instant, an empty string is passed to replaceDate.
                description = description.replaceDate(symptomViewModel.selectedInstant()?.let {
                    it.plusTimezoneOffset(timezoneOffset).formatWithOffset("MMM dd", ZoneOffset.UTC)
                }.orEmpty())
                // A confirmation comes back to onButtonClicked as 102. That handler sets the
                // activity result and finishes.
                showEventDialog(this, requestCode = 102)
            }
        }
        binding?.addButton?.setOnClickListener {
            logScreenEvent(screenType, EventType.TAP_CHANGE_ENTRY)
            symptomViewModel.saveSymptoms(symptomViewModel.symptomRecords().value)
        }
    }

    private fun observeViewModel() {
        symptomViewModel.alertMessage.observe(viewLifecycleOwner) {
            binding?.alertText?.setTextWithLinks(it, baseUtilityProvider, {
                symptomViewModel.onAlertLinkClicked()
            })
        }

        symptomViewModel.dateTapEvent.observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_DATE_TIME)
        }

        symptomViewModel.symptomRecords().observe(viewLifecycleOwner) {
            // The backup is cleared and refilled on each emission, so it mirrors the latest list.
            // Each entry is a separate copy, so later edits to the shown records do not reach it.
            // A null list leaves the backup empty.
            symptomViewModel.symptomRecordsBackup().clear()
            for (record in it.orEmpty()) {
                symptomViewModel.symptomRecordsBackup().add(record.copy())
            }
            adapter.symptomList = it
            // The whole list is redrawn, because the adapter is given no finer change information.
            adapter.notifyDataSetChanged()
        }

        symptomViewModel.closeEvent.observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_CLOSE)
            requireActivity().apply {
                finish()
                // The exit animation is set right after finish, so the screen slides out downward.
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
            }
        }

        // The emitted list is passed to the success screen under "symptoms_name_id".
        symptomViewModel.saveEvent().observe(viewLifecycleOwner) { list ->
            findNavController().navigate(
                R.id.action_symptomVerticalStackFragment_to_symptomVerStackSuccessFragment,
                bundleOf("symptoms_name_id" to list)
            )
        }

        symptomViewModel.selectedDateChanged().observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // Only a true value raises the dialog. It cannot be cancelled, so the user must answer it.
        // A negative answer is handled as 101 in onNegativeClicked, and a positive 101 does
        // nothing in onButtonClicked.
        symptomViewModel.deleteEvent().observe(viewLifecycleOwner) { show ->
            if (show == true) {
                symptomViewModel.dateChangeDialog()?.let {
                    showEventDialog(it, isCancelable = false, requestCode = 101)
                }
            }
        }
    }

    private fun initFlags() {
        // Runs after prepareData each time the view is created, so these two flags start from the
        // same values on every rebuild.
        symptomViewModel.dataReady.value = true
        symptomViewModel.dataAvailable.value = false
    }

    /**
     * The initial date is the selected timestamp shifted by the offset and read as a UTC date.
     * With an offset of -300, a timestamp at 02:00 UTC opens on the previous day. A null timestamp
     * passes null. This is rebuilt after a negative 101 answer so the picker shows the restored
     * date.
     */
    private fun initializeDatePicker() {
        binding?.loadingOverlay?.titleText?.let { textView ->
            textView.transformIntoDatePicker(
                parentFragmentManager,
                symptomViewModel.selectedTimestamp().value?.plusTimezoneOffset(timezoneOffset)
                    ?.atZone(ZoneId.of("UTC"))?.toLocalDate(),
                symptomViewModel.datePickerSetter(),
                symptomViewModel.datePickerTitle(),
                callback = { selectedDate ->
                    symptomViewModel.onDateSelected(textView, selectedDate)
                }
            )
        }
    }

    private fun setupRecyclerView() {
        context?.let {
            // The divider is added only while a context exists. Each time the view is rebuilt, it
            // is added to a new list.
            val photoItemDecoration = VerticalDividerDecoration(it, symptomViewModel.blackColor)
            binding?.list?.addItemDecoration(photoItemDecoration)
        }
        binding?.list?.adapter = adapter
        adapter.setEnableSaveEntryHandler(symptomViewModel.symptomListListener)
        adapter.setHandlePhotoClickListener(handlePhotoClickListener)
        adapter.setHandlePhotoMenuClickListener { _: Boolean, _: Int ->
            logScreenEvent(screenType, EventType.TAP_PHOTO_MENU)
        }
        adapter.setHandleTooltipListener { view: View ->
            showAddPhotoTooltip(view)
        }
        // The current value is set directly, so rows appear before the records observer fires.
        adapter.symptomList = symptomViewModel.symptomRecords().value
    }

    /**
     * The tapped position becomes the selected photo index before the record is looked up.
     * navigate returns Unit, so the chooser branch runs only when there is no selected record or
     * its imgPath is null.
     */
    private val handlePhotoClickListener = { _: Int, position: Int ->
        logScreenEvent(screenType, EventType.TAP_ADD_EDIT_PHOTO)
        symptomViewModel.setSelectedPhotoIndex(position)
        symptomViewModel.selectedRecord()?.imgPath?.run {
            this@SymptomVerticalStackFragment.findNavController().navigate(R.id.action_symptomVerticalStackFragment_to_viewPhotoFragment)
        } ?: run {
            showPhotoChooser()
        }
    }

    private fun showAddPhotoTooltip(highlightView: View) {
        with(symptomViewModel) {
            val type = TooltipType.ADD_PHOTO
            // Shown at most once per stored preference. The key is written even when no drawable
            // is available, and in that case this tip is never shown.
            if (!hasPreferenceKey(type.name)) {
                // The highlighted view is hidden while the tooltip draws over its place.
                highlightView.setInvisible()
                putPreference(type.name, true)
                addPhotoDrawable()?.let { drawable ->
                    baseUtilityProvider.showTooltip(
                        anchorView = highlightView,
                        null,
                        null,
                        message = addPhotoMessage(),
                        context = requireContext(),
                        drawable = drawable,
                        gravity = Gravity.TOP,
                        tooltipType = type,
                        onDismiss = { }
                    )
                }
            }
        }
    }

    private fun showDatePickerTooltip() {
        with(symptomViewModel) {
            val type = TooltipType.DATE_PICKER
            if (!hasPreferenceKey(type.name)) {
                // The visibility flag stays set until the tooltip is dismissed. postDelayed reads
                // tooltipDelay() as milliseconds.
                setVisibilityFlag(true)
                putPreference(type.name, true)
                // The tooltip is shown after the view model's delay, not immediately. The
                // preference is written first, so the tooltip appears at most once even if the
                // screen closes before the delay ends (onDestroyView drops the pending tooltip).
                tooltipHandler.postDelayed({
                    onDatePickerTooltipDismissed()
                }, tooltipDelay())
            }
        }
    }

    private fun onDatePickerTooltipDismissed() {
        // Anchored below the overlay's container. If no drawable is available, nothing is shown
        // and the visibility flag set earlier stays true.
        symptomViewModel.datePickerDrawable()?.let {
            baseUtilityProvider.showTooltip(
                anchorView = binding?.loadingOverlay?.container,
                null,
                null,
                message = symptomViewModel.datePickerMessage(),
                context = requireContext(),
                drawable = it,
                gravity = Gravity.BOTTOM,
                tooltipType = TooltipType.DATE_PICKER,
                onDismiss = { symptomViewModel.setVisibilityFlag(false) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view rebuild, because it is called in
        // onCreate.
        symptomViewModel.loadInitialData()
    }

    /**
     * The adapter is detached before the view is destroyed. The adapter is lazy and outlives the
     * view, so keeping it attached would hold on to the old RecyclerView. A tooltip still waiting
     * for its delay is dropped, as it needs this view and the fragment's context.
     */
    override fun onDestroyView() {
        tooltipHandler.removeCallbacksAndMessages(null)
        binding?.list?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Flags are copied before super.onViewCreated and before anything reads screenType. A
        // missing key reads as false.
        arguments?.let {
            symptomViewModel.logbookFlag().value = it.getBoolean("logbookKey")
            symptomViewModel.logSymptomFlag().value = it.getBoolean("logSymptom")
        }

        super.onViewCreated(view, savedInstanceState)
        binding?.vm = symptomViewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        symptomViewModel.prepareData()
        initFlags()
        setupRecyclerView()
        observeViewModel()
        bindButtonClicks()
        showDatePickerTooltip()
        binding?.executePendingBindings()
        // This is the logbook path. The argument is parsed as an ISO-8601 instant, and a malformed
        // string throws. A missing "offset" becomes 0. With an offset of 60, an instant at 23:30
        // UTC gives the next day's date text and zoned time.
        arguments?.getString("logbookDateTimeKey")?.let {
            timezoneOffset = arguments?.getInt("offset") ?: 0
            val instant = Instant.parse(it)
            symptomViewModel.setSelectedInstant(instant)
            symptomViewModel.selectedTimestamp().value = Instant.parse(it)
            symptomViewModel.setTimezoneOffset(timezoneOffset)
            symptomViewModel.setLogbookMode(true)
            symptomViewModel.setZonedTime(Instant.parse(it).plusTimezoneOffset(timezoneOffset).atZone(ZoneOffset.UTC))
            symptomViewModel.setDateText(Instant.parse(it)
                .plusTimezoneOffset(timezoneOffset).formatUtc("yyyy-MM-dd"))
        } ?: run {
            // This is the path for a new entry. It uses the current time and offset, and the zoned
            // time is taken in the system zone. selectedTimestamp is not set here, so the picker
            // uses whatever the view model already holds.
            val todayDate = currentDateTime().toInstant()
            timezoneOffset = currentOffsetMinutes()
            symptomViewModel.setSelectedInstant(currentDateTime().toInstant())
            symptomViewModel.setTimezoneOffset(timezoneOffsetMinutes(todayDate))
            symptomViewModel.setDateText(todayDate
                .plusTimezoneOffset(timezoneOffsetMinutes(todayDate)).formatUtc("yyyy-MM-dd"))
            symptomViewModel.setZonedTime(ZonedDateTime.now())
        }
        // This runs last, so the picker is built from the timestamp and offset set above.
        initializeDatePicker()
    }

    override fun isNavigationBackAllowed(): Boolean {
        logScreenEvent(screenType, EventType.TAP_BACK)
        // Back is logged on every attempt. Whether it proceeds is left to what dismissTooltip
        // returns.
        return baseUtilityProvider.dismissTooltip()
    }

    override fun onNegativeClicked(requestCode: Int?) {
        requestCode?.let {
            // 101: dialog raised when the selected date changes
            if (it == 101) {
                // After a negative answer to the date dialog, the zoned time and timestamp are
                // restored from the selected instant, and the zoned time uses the system zone.
                symptomViewModel.selectedInstant()?.let {
                    symptomViewModel.setZonedTime(it.atZone(ZoneId.systemDefault()))
                }
                symptomViewModel.selectedTimestamp().setValue(symptomViewModel.selectedInstant())
                // In log-symptom mode with unsaved changes, the screen switches to logbook mode.
                // It shows the pending records if there are any, then clears them.
                if (symptomViewModel.logSymptomFlag().value == true) {
                    if (symptomViewModel.hasChanges()) {
                        symptomViewModel.logbookFlag().setValue(true)
                        if (symptomViewModel.pendingSymptoms().any()) {
                            symptomViewModel.symptomRecords().setValue(symptomViewModel.pendingSymptoms())
                        }
                        symptomViewModel.resetPending()
                    }
                }
                initializeDatePicker()
            }
        }
        // The base handler runs for every request code, including 101.
        super.onNegativeClicked(requestCode)
    }

    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            101 -> {
            }
            // 102: delete entry confirmation
            102 -> {
                // The epoch milliseconds of the selected instant go back to the caller under
                // "symptom_record_time", and then the activity closes.
                symptomViewModel.selectedInstant()?.let {
                    symptomViewModel.setDecisionTime(it)
                }
                val intent = Intent()
                intent.putExtra("symptom_record_time", symptomViewModel.selectedInstant()?.toEpochMilli())
                activity?.run {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            else -> super.onButtonClicked(requestCode)
        }
    }
}

/**
 * Copies the offset into the view model. It is private to this file and is called from
 * onViewCreated in both branches.
 */
private fun SymptomVerticalStackVM.setTimezoneOffset(offset: Int) {
    timezoneOffset = offset
}

