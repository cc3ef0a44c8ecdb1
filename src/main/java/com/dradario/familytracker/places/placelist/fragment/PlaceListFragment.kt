/*
 * Shows the group's places and templates in a RecyclerView and routes taps, swipes and back
 * presses to a PlacesViewModel scoped to this fragment. onAttach gets the view model and, while it
 * is not yet shown, hands it the PlacementResult from the arguments. onActivityCreated builds the
 * list, attaches the swipe handler and subscribes to the places and error streams, keeping both
 * subscriptions in one CompositeDisposable tied to the view's lifecycle owner.
 */
package com.dradario.familytracker.places.placelist.fragment

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.common.rx.disposeWith
import com.dradario.familytracker.common.ui.adapter.DefaultDelegatedAdapter
import com.dradario.familytracker.common.ui.ext.clearOnDestroy
import com.dradario.familytracker.component.ComponentInjector
import com.dradario.familytracker.error.TrackerError
import com.dradario.familytracker.feature.places.placelist.viewmodel.PlacesViewModel
import com.dradario.familytracker.fragment.BaseFragment
import com.dradario.familytracker.map.util.NavigationArguments
import com.dradario.familytracker.navigation.PlacementResult
import com.dradario.familytracker.places.R
import com.dradario.familytracker.places.di.PlacesComponent
import com.dradario.familytracker.places.placelist.adapter.PlaceAdapterDelegate
import com.dradario.familytracker.places.placelist.adapter.PlaceTemplateAdapterDelegate
import com.dradario.familytracker.places.placelist.adapter.view.DeleteSwipeDrawable
import com.dradario.familytracker.places.placelist.model.PlaceListItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.abs

/**
 * The group's places, first screen of the places flow. A tap opens a place or adds one of a
 * template's kind; a place swiped to the left is deleted.
 */
class PlaceListFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_place_list

    private val disposables = CompositeDisposable()

    private lateinit var viewModel: PlacesViewModel

    /**
     * The lambdas read viewModel only when a row is tapped, so the adapter can be created before
     * onAttach sets the lateinit property.
     */
    private val adapter = DefaultDelegatedAdapter(
        PlaceAdapterDelegate { viewModel.onPlaceClicked(it.place) },
        PlaceTemplateAdapterDelegate { viewModel.onTemplateClicked(it) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = ComponentInjector.findComponent(this, PlacesComponent::class.java).viewModelFactory()
        // A ViewModelProvider keyed on this fragment returns the same instance after a
        // configuration change, so state such as isShown survives re-creation.
        viewModel = ViewModelProvider(this, factory)[PlacesViewModel::class.java]
        // The argument is passed only while isShown is false, so a view model that is already
        // showing keeps its state instead of being reset from the bundle.
        if (!viewModel.isShown) {
            viewModel.setNavigationArgument(NavigationArguments.navigationArgumentFrom(arguments, ARG_PLACEMENT))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, whose lifecycle ends before the fragment's when the
        // fragment outlives its view, as on the back stack.
        disposables.clearOnDestroy(viewLifecycleOwner)
        val view = requireView()
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { viewModel.onBackPressed() }
        val list = view.findViewById<RecyclerView>(R.id.rv_places)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Handles swipes only: the callback gives no drag directions and onMove returns false.
        ItemTouchHelper(SwipeToDelete(DeleteSwipeDrawable(requireContext()))).attachToRecyclerView(list)

        viewModel.placesState
            .subscribeBy(onNext = { adapter.setItems(it) })
            .disposeWith(disposables)
        viewModel.errorEvent
            .subscribeBy(onNext = { showError(it) })
            .disposeWith(disposables)
    }

    private fun showError(error: TrackerError) {
        // A place whose deletion failed is swiped out of sight: draw the list again.
        adapter.notifyDataSetChanged()
        // errorCode is used as a string resource id.
        Snackbar.make(requireView(), getString(error.errorCode), Snackbar.LENGTH_LONG).show()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /** Left swipes of saved places; the drawable fills with the delete colour past half the width. */
    private inner class SwipeToDelete(
        private val background: DeleteSwipeDrawable
    ) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        /**
         * Only saved places can be swiped; template rows return 0, so ItemTouchHelper never starts
         * a swipe on them.
         */
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (viewHolder is PlaceAdapterDelegate.PlaceViewHolder) ItemTouchHelper.LEFT else 0

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The cast holds because getSwipeDirs enables swiping only for PlaceViewHolder; the
            // view model decides what happens to the place.
            viewModel.onPlaceSwiped((viewHolder as PlaceAdapterDelegate.PlaceViewHolder).item.place)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val itemView = viewHolder.itemView
            background.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
            // getSwipeThreshold is 0.5 unless overridden, so on a 1000 px row a swipe of dX = -600
            // gives 600 > 500 and activates the drawable, while -400 does not.
            val activated = abs(dX) > itemView.width * getSwipeThreshold(viewHolder)
            // An empty state array clears the activated state when the swipe moves back under the
            // threshold.
            background.state = if (activated) intArrayOf(android.R.attr.state_activated) else intArrayOf()
            // The background is drawn before super, so the row, offset by dX, is painted over it.
            background.draw(c)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object {

        private const val ARG_PLACEMENT = "arg_placement"

        /**
         * The PlacementResult is stored in the arguments bundle under ARG_PLACEMENT, the key
         * onAttach reads, so it survives the fragment being re-created by the system.
         */
        fun createFragment(navigationArgument: PlacementResult): Fragment = PlaceListFragment().apply {
            arguments = bundleOf(ARG_PLACEMENT to navigationArgument)
        }
    }
}
