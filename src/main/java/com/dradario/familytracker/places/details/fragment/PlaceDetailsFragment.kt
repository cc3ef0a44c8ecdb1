/*
 * Runs a screen that edits a place's name, address and tracking radius over a map. onAttach builds
 * the view model. onActivityCreated reads the navigation argument, sets up views and the map,
 * subscribes to the view model's streams and then pushes the argument into initialInput. Moving
 * the camera sends reverse-geocoding requests, typing in the address field sends prediction
 * requests, and picking a prediction geocodes the address and animates the camera there. The
 * slider drives the radius overlay, whose zoom requests pass through the view model back to a
 * camera animation. Two flags, isListeningAddress and ignoreIdle, keep the text field and the
 * camera callbacks from triggering each other.
 */
package com.dradario.familytracker.places.details.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradario.familytracker.component.ComponentInjector
import com.dradario.familytracker.common.rx.disposeWith
import com.dradario.familytracker.common.ui.R as CommonR
import com.dradario.familytracker.common.ui.adapter.DefaultDelegatedAdapter
import com.dradario.familytracker.error.TrackerError
import com.dradario.familytracker.common.ui.ext.addSystemBottomMargins
import com.dradario.familytracker.common.ui.ext.addSystemTopMargins
import com.dradario.familytracker.common.ui.ext.clearOnDestroy
import com.dradario.familytracker.common.ui.ext.fadeIn
import com.dradario.familytracker.common.ui.ext.fadeOut
import com.dradario.familytracker.common.ui.ext.getThemeColor
import com.dradario.familytracker.common.ui.ext.hideKeyboard
import com.dradario.familytracker.common.ui.ext.hideKeyboardFromCurrentFocus
import com.dradario.familytracker.common.ui.ext.setLoaderVisibility
import com.dradario.familytracker.common.ui.ext.setTextWithSpannable
import com.dradario.familytracker.common.ui.ext.setVisibleOrGone
import com.dradario.familytracker.common.ui.ext.styleSnackbar
import com.dradario.familytracker.fragment.BaseFragment
import com.dradario.familytracker.featrue.places.R
import com.dradario.familytracker.resources.places.DetailsCurrentScreenState
import com.dradario.familytracker.resources.places.DetailsInitialState
import com.dradario.familytracker.resources.places.PlacePrediction as PredictionsModel
import com.dradario.familytracker.places.details.ui.delegate.PlacePredictionDelegate
import com.dradario.familytracker.featrue.places.details.ui.delegate.PredictionsTitleDelegate
import com.dradario.familytracker.featrue.places.details.ui.widget.UpdateRadiusCallback
import com.dradario.familytracker.places.details.viewmodel.PlaceDetailsViewModel
import com.dradario.familytracker.places.di.PlacesComponent
import com.dradario.familytracker.places.navigation.DetailsNavigationArgument
import com.dradario.familytracker.map.util.MapMarkers
import com.dradario.familytracker.map.util.MapZoom
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_place_details.*
import kotlin.math.roundToInt

class PlaceDetailsFragment : BaseFragment(), OnMapReadyCallback {

    override fun getLayoutRes(): Int = R.layout.fragment_place_details

    private val disposables = CompositeDisposable()

    private lateinit var viewModel: PlaceDetailsViewModel

    /**
     * Null until onMapReady; every use goes through ?. or let, so map work requested before the
     * map exists is skipped.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Tracks focus on et_address, so only text typed while the field is focused requests
     * predictions; text set by code while unfocused does not.
     */
    private var isListeningAddress = false
    /**
     * Starts true and is set again after animating to a geocoded address. The next camera idle
     * then keeps the chosen address instead of reverse-geocoding over it, and the center button
     * cannot fade in meanwhile.
     */
    private var ignoreIdle = true

    /**
     * A null prediction click is passed on as an empty string.
     */
    private val delegatedAdapter = DefaultDelegatedAdapter(
            PlacePredictionDelegate { onPlacePredictionClicked(it.orEmpty()) },
            PredictionsTitleDelegate()
    )

    /**
     * Assigned in initPlaceRadius, which initUi runs before bindData subscribes to
     * updateRadiusState, so it is set before updateRadiusState can use it.
     */
    private lateinit var updateRadiusCallback: UpdateRadiusCallback

    /**
     * Reads the camera's zoom limits, current zoom and target latitude, then hands them with the
     * overlay's cap size and radius to MapZoom.findZoomLevel to get the zoom to animate to.
     */
    private fun updateZoom(map: GoogleMap, increase: Boolean, capSize: Float, radius: Float): Float {
        val maxZoom = map.maxZoomLevel
        val minZoom = map.minZoomLevel
        val zoom = map.cameraPosition.zoom
        val latitude = map.cameraPosition.target.latitude

        return MapZoom.findZoomLevel(
            increase,
            latitude,
            zoom,
            maxZoom,
            minZoom,
            capSize,
            radius,
            requireContext()
        )
    }

    // Rounds the radius to the nearest multiple of 25
    private fun roundUpRadius(radius: Float): String = ((radius / 25).roundToInt() * 25).toString()

    /**
     * bindData subscribes before initialInput receives the argument, so whatever the view model
     * emits in response already has subscribers to reach.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        disposables.clearOnDestroy(viewLifecycleOwner)
        val navigationArgument = extractNavigationArgument()
        initUi(savedInstanceState, navigationArgument)
        bindData()
        bindViewActions()
        viewModel.initialInput.accept(navigationArgument)
    }

    private fun initUi(
        savedInstanceState: Bundle?,
        args: DetailsNavigationArgument
    ) {
        // With pan mode, the keyboard shifts the window instead of resizing it, so the map's
        // layout is left as it is.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        container_top.addSystemTopMargins()
        container_bottom.addSystemBottomMargins()
        // With no placeId, the center button starts fully transparent and scaled to zero. The
        // camera-move listener fades it in, since isCenterButtonHidden checks alpha < 1.
        if (args.placeId == null) {
            btn_center.alpha = 0F
            btn_center.scaleX = 0F
            btn_center.scaleY = 0F
        }
        rv_predictions.adapter = delegatedAdapter
        rv_predictions.layoutManager = LinearLayoutManager(context)
        // MapView needs onCreate with the saved state before getMapAsync; the lifecycle overrides
        // below forward the remaining events.
        view_map.onCreate(savedInstanceState)
        view_map.getMapAsync(this)
        initPlaceRadius()
        initSlider()
    }

    /**
     * Runs on every address text change through editTextsState. Blank text hides the list, and any
     * other text is sent as a prediction keyword, but only while the field has focus.
     */
    private fun handlePredictionsChange(editable: Editable?) {
        if (isListeningAddress.not()) return

        val keyword = editable?.toString()

        if (keyword.isNullOrBlank()) {
            setPredictionsVisibility(isVisible = false)
        } else {
            viewModel.addressPredictionsInput.accept(keyword)
        }
    }

    /**
     * Passes the exception to the view model and shows the error's message. The Retry action
     * pushes Unit into retryInput.
     */
    private fun handleError(error: TrackerError) {
        viewModel.handleError(error.exception)
        Snackbar.make(
                container_details,
                getString(error.errorCode),
                Snackbar.LENGTH_LONG
        ).apply {
            styleSnackbar(resources, container_bottom)
            setAction(CommonR.string.retry) {
                viewModel.retryInput.accept(Unit)
            }
            show()
        }
    }

    /**
     * A null name or address leaves its field unchanged. The stored radius is in pixels and is
     * mapped to the slider's normalized position. The camera target is recorded as the view
     * model's location, or null if the map is not ready yet.
     */
    private fun renderInitialState(state: DetailsInitialState) {
        state.placeName?.let {
            et_name.setText(it)
        }
        state.placeAddress?.let {
            et_address.setText(it)
        }
        slider.setPosition(MapMarkers.pixelsToNormalized(state.placeRadius))
        iv_marker.setImageResource(MapMarkers.placeIconFor(state.placeType))
        setRadiusText(state.placeRadius)
        viewModel.location = googleMap?.cameraPosition?.target
    }

    /**
     * Moves the camera without animation to zoom 17 and recomputes the overlay's meters per pixel
     * for that latitude and zoom directly. This does not depend on the idle listener, which
     * ignoreIdle may cause to return early.
     */
    private fun renderInitialLocation(latLng: LatLng) {
        googleMap?.let {
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            place_radius.metersPerPx = MapZoom.metersPerPixel(
                requireContext(),
                latLng.latitude,
                17f
            )
            place_radius.setTriggerSmallRadius(false)
        }
    }

    /**
     * Stores the map before notifying the view model, so streams triggered by mapReadyInput find
     * googleMap set.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        viewModel.mapReadyInput.accept(Unit)
        initMap(map)
    }

    private fun initMap(map: GoogleMap) {
        // The padding shifts the camera center into the gap between the top and bottom containers,
        // using their heights as measured at this moment.
        map.setPadding(0, container_top.height, 0, container_bottom.height)
        applyMapOnIdleListener(map)
        applyOnCameraMoveStartedListener(map)
        map.uiSettings.setMyLocationButtonEnabled(false)
        map.uiSettings.setCompassEnabled(false)
        map.uiSettings.setIndoorLevelPickerEnabled(false)
        map.uiSettings.setMapToolbarEnabled(false)
    }

    /**
     * The view model's location is updated on every idle. If ignoreIdle is set and the address is
     * non-empty, the flag is cleared and nothing else happens. Otherwise the overlay scale is
     * refreshed, and a reverse geocode is requested only when the target differs from the previous
     * location. For example, after a prediction is chosen the camera animates, idle fires once and
     * skips, and the typed address stays.
     */
    private fun applyMapOnIdleListener(map: GoogleMap) {
        map.setOnCameraIdleListener {
            val zoom = map.cameraPosition.zoom
            val currentTarget = map.cameraPosition.target
            val originalTarget = viewModel.location

            viewModel.location = currentTarget
            if (ignoreIdle && et_address.text.isNullOrEmpty().not()) {
                ignoreIdle = false
                return@setOnCameraIdleListener
            }
            ignoreIdle = false
            place_radius.metersPerPx = MapZoom.metersPerPixel(
                requireContext(),
                currentTarget.latitude,
                zoom
            )
            place_radius.setTriggerSmallRadius(false)

            if (currentTarget != originalTarget) {
                viewModel.geocodedAddressNameInput.accept(currentTarget)
            }
        }
    }

    private fun applyOnCameraMoveStartedListener(map: GoogleMap) {
        // Only moves not started by an API animation, such as gestures, reveal the button, and
        // only when it is hidden and no geocoded move is pending.
        map.setOnCameraMoveStartedListener { reason ->
            val isNotApiAnimation = reason != GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
            if (isNotApiAnimation && isCenterButtonHidden() && ignoreIdle.not()) {
                btn_center.fadeIn()
            }
        }
    }

    private fun isCenterButtonHidden() = btn_center.alpha < 1

    /**
     * Sets ignoreIdle so the idle that follows this animation does not reverse-geocode the new
     * target.
     */
    private fun renderGeocodedLocation(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        ignoreIdle = true
    }

    private fun renderGeocodedAddressName(text: String) {
        et_address.setText(text)
    }

    /**
     * The prediction list and the bottom and radius containers are shown in turn. INVISIBLE keeps
     * the hidden containers' space in the layout.
     */
    private fun setPredictionsVisibility(isVisible: Boolean) {
        if (isVisible) {
            rv_predictions.visibility = View.VISIBLE
            container_bottom.visibility = View.INVISIBLE
            container_radius.visibility = View.INVISIBLE
        } else {
            rv_predictions.visibility = View.GONE
            container_bottom.visibility = View.VISIBLE
            container_radius.visibility = View.VISIBLE
        }
    }

    /**
     * The Empty item always comes first, so even an empty prediction list gives the adapter one
     * row.
     */
    private fun renderPredictions(predictions: List<PredictionsModel>) {
        setPredictionsVisibility(isVisible = true)
        delegatedAdapter.setItems(listOf(PredictionsModel.Empty.INSTANCE) + predictions)
    }

    /**
     * Clears isListeningAddress before setText, so filling in the chosen address does not request
     * predictions again. The cursor is moved to the end and the keyboard hidden before the address
     * is sent for geocoding.
     */
    private fun onPlacePredictionClicked(addressName: String) {
        isListeningAddress = false
        et_address.clearFocus()
        setPredictionsVisibility(isVisible = false)
        delegatedAdapter.setItems(emptyList())
        et_address.setText(addressName)
        et_address.setSelection(et_address.text?.length ?: 0)
        et_address.hideKeyboard()
        viewModel.locationViaAddressInput.accept(addressName)
    }

    private fun renderAddressLoading(isLoading: Boolean) {
        progress_address.setVisibleOrGone(isLoading)
    }

    /**
     * roundUpRadius rounds to the nearest multiple of 25, with halves going up: 137.4 gives 5.496,
     * so "125", and 137.5 gives 5.5, so "150". The radius string is then colored and bolded inside
     * the formatted text.
     */
    private fun setRadiusText(placeRadius: Float) {
        val radius = roundUpRadius(placeRadius)
        val text = getString(R.string.place_details_tracking_area, radius)
        val colorSpan = ForegroundColorSpan(getThemeColor(R.attr.colorPrimaryVariant))
        val boldSpan = StyleSpan(Typeface.BOLD)
        tv_area.setTextWithSpannable(text, radius, colorSpan, boldSpan)
    }

    /**
     * Both fields are trimmed. The coordinates fall back to 0.0 without a map, and the slider
     * position is converted back to a pixel radius.
     */
    private fun createPlaceArgs(): DetailsCurrentScreenState {
        return DetailsCurrentScreenState(
                et_name.text.toString().trim(),
                et_address.text.toString().trim(),
                getMapLatitude(),
                getMapLongitude(),
                MapMarkers.normalizedToPixels(slider.position)
        )
    }

    /**
     * RxBinding's afterTextChangeEvents emits the current text on subscribe, so combineLatest
     * yields a value right away. That value is true only when both fields are non-blank, and
     * distinctUntilChanged passes only changes. Prediction handling is attached here, so it runs
     * only while this stream is subscribed.
     */
    private fun editTextsState(): Observable<Boolean> {
        return Observables.combineLatest(
                et_name.afterTextChangeEvents(),
                et_address.afterTextChangeEvents().doOnNext { handlePredictionsChange(it.editable) }
        ) { name, address ->
            name.editable?.isNotBlank() == true && address.editable?.isNotBlank() == true
        }
                .distinctUntilChanged()
    }

    /**
     * Back and Save hide the keyboard first. Save sends a snapshot built by createPlaceArgs, and
     * the center button asks the view model to recenter before fading itself out.
     */
    private fun bindViewActions() {
        toolbar.setNavigationOnClickListener {
            requireActivity().hideKeyboardFromCurrentFocus()
            viewModel.onBackPressed()
        }

        btn_save.setOnClickListener {
            requireActivity().hideKeyboardFromCurrentFocus()
            viewModel.saveInput.accept(createPlaceArgs())
        }

        btn_center.setOnClickListener {
            viewModel.centerProfileInput.accept(Unit)
            btn_center.fadeOut()
        }
    }

    /**
     * View-model streams are moved to the main thread before touching views. The streams built
     * from views need no observeOn because those events already arrive on the main thread.
     */
    private fun bindData() {
        viewModel.initialState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { renderInitialState(it) })
                .disposeWith(disposables)

        editTextsState()
                .subscribeBy(onNext = { btn_save.isEnabled = it })
                .disposeWith(disposables)

        // The flag follows the field's focus, so losing focus resets it.
        et_address.focusChanges()
                .filter { it != isListeningAddress }
                .subscribeBy(onNext = { isListeningAddress = it })
                .disposeWith(disposables)

        viewModel.initialLocationState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { renderInitialLocation(it) })
                .disposeWith(disposables)

        viewModel.mapTypeState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { googleMap?.mapType = it })
                .disposeWith(disposables)

        // Subscribed with no handlers, so its work happens only inside the view model.
        viewModel.saveState
                .subscribeBy()
                .disposeWith(disposables)

        viewModel.errorEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { handleError(it) })
                .disposeWith(disposables)

        viewModel.observeLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { setLoaderVisibility(it) })
                .disposeWith(disposables)

        viewModel.updateRadiusState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { updateRadiusState(it) })
                .disposeWith(disposables)

        viewModel.geocodedAddressNameState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { renderGeocodedAddressName(it) })
                .disposeWith(disposables)

        viewModel.addressPredictionsState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { renderPredictions(it) })
                .disposeWith(disposables)

        viewModel.locationViaAddressState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { renderGeocodedLocation(it) })
                .disposeWith(disposables)

        viewModel.isAddressLoadingState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { renderAddressLoading(it) })
                .disposeWith(disposables)

        viewModel.centerProfileEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { animateToPosition(it) })
                .disposeWith(disposables)
    }

    /**
     * The callback receives the end of the zoom animation, so place_radius is updated with the
     * settled camera.
     */
    private fun updateRadiusState(zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom), updateRadiusCallback)
    }

    /**
     * The overlay reports whether to grow or shrink along with its cap size and radius. The
     * resulting zoom goes through updateRadiusInput and returns as updateRadiusState, which
     * animates the camera. Without a map the request is dropped.
     */
    private fun initPlaceRadius() {
        updateRadiusCallback = UpdateRadiusCallback(place_radius)
        place_radius.setOnChangeZoomListener { increase, capSize, radius ->
            googleMap?.let { map ->
                val zoom = updateZoom(
                    map,
                    increase,
                    capSize,
                    radius
                )
                viewModel.updateRadiusInput.accept(zoom)
            }
        }
    }

    /**
     * The end labels read 50 and 900. While dragging, the area text fades out and both labels
     * show. On release, a label is hidden near its own end: at 0.05 the start label hides, and at
     * 0.95 the end label hides. During the drag, each position updates the bubble and the overlay
     * radius.
     */
    private fun initSlider() {
        slider.setStartText(50.toString())
        slider.setEndText(900.toString())
        slider.setBeginTrackingListener {
            tv_area.animate().alpha(0f).start()
            slider.setStartTextVisible(true)
            slider.setEndTextVisible(true)
        }
        slider.setEndTrackingListener { position ->
            tv_area.animate().alpha(1f).start()
            slider.setStartTextVisible(position > 0.1f)
            slider.setEndTextVisible(position < 0.9f)
            setRadiusText(MapMarkers.normalizedToPixels(position))
        }
        slider.setPositionListener { pos ->
            val currentRadius = MapMarkers.normalizedToPixels(pos)
            slider.setBubbleText(roundUpRadius(currentRadius))
            place_radius.setRadius(currentRadius)
            place_radius.setTriggerSmallRadius(true)
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * The view model exists before onActivityCreated uses it, because onAttach runs first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = ComponentInjector.getComponent(this, PlacesComponent::class.java).viewModelFactory()
        viewModel = ViewModelProvider(this, factory)[PlaceDetailsViewModel::class.java]
    }

    //region map callbacks
    override fun onDestroyView() {
        // Forwards the event to MapView after the fragment's own handling; each override in this
        // region does the same for its event.
        super.onDestroyView()
        view_map.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view_map.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        view_map.onPause()
    }

    override fun onResume() {
        super.onResume()
        view_map.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses ?. because this can be called when the fragment has no view.
        view_map?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        view_map.onStart()
    }

    override fun onStop() {
        super.onStop()
        view_map.onStop()
    }
    //endregion

    private fun getMapLongitude() = googleMap?.cameraPosition?.target?.longitude ?: 0.0

    /**
     * Like longitude, falls back to 0.0 until the map is ready.
     */
    private fun getMapLatitude() = googleMap?.cameraPosition?.target?.latitude ?: 0.0

    /**
     * A missing or null argument gives a default DetailsNavigationArgument, which initUi handles
     * through its placeId == null branch.
     */
    private fun extractNavigationArgument(): DetailsNavigationArgument {
        return arguments?.getSerializable(ARG_PLACE_INITIAL_STATE) as DetailsNavigationArgument?
                ?: DetailsNavigationArgument()
    }

    /**
     * Uses the same zoom 17 as the initial location.
     */
    private fun animateToPosition(position: LatLng) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                position,
                17f
            )
        )
    }

    companion object {

        private const val ARG_PLACE_INITIAL_STATE = "arg_place_initial_state"

        /**
         * Puts the argument in the bundle under the key that extractNavigationArgument reads back.
         */
        fun createFragment(
            navigationArgument: DetailsNavigationArgument
        ): Fragment = PlaceDetailsFragment().apply {
            arguments = bundleOf(
                    ARG_PLACE_INITIAL_STATE to navigationArgument)
        }
    }
}
