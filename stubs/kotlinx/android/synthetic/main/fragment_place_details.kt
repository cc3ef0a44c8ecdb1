// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_place_details (the
// compiler plugin does not exist for Kotlin 2): each property looks its view up by id in the fragment's view,
// null while the fragment has none.
// Moves into stubs/ with the Kotlin files that use it, once the view classes it names compile.
package kotlinx.android.synthetic.main.fragment_place_details

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradario.familytracker.featrue.places.details.ui.widget.PlaceRadiusView
import com.dradario.familytracker.featrue.places.details.ui.widget.RadiusSlider
import com.google.android.gms.maps.MapView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.harmonybit.family.gps.tracker.locator.R

private fun <T : View> Fragment.find(id: Int, type: Class<T>) = type.cast(view?.findViewById<View>(id))

val Fragment.container_details get() = find(R.id.container_details, CoordinatorLayout::class.java)
val Fragment.container_top get() = find(R.id.container_top, LinearLayout::class.java)
val Fragment.container_bottom get() = find(R.id.container_bottom, LinearLayout::class.java)
val Fragment.container_radius get() = find(R.id.container_radius, LinearLayout::class.java)
val Fragment.toolbar get() = find(R.id.toolbar, MaterialToolbar::class.java)
val Fragment.view_map get() = find(R.id.view_map, MapView::class.java)
val Fragment.place_radius get() = find(R.id.place_radius, PlaceRadiusView::class.java)
val Fragment.iv_marker get() = find(R.id.iv_marker, ImageView::class.java)
val Fragment.et_name get() = find(R.id.et_name, EditText::class.java)
val Fragment.et_address get() = find(R.id.et_address, EditText::class.java)
val Fragment.progress_address get() = find(R.id.progress_address, ProgressBar::class.java)
val Fragment.rv_predictions get() = find(R.id.rv_predictions, RecyclerView::class.java)
val Fragment.tv_area get() = find(R.id.tv_area, TextView::class.java)
val Fragment.slider get() = find(R.id.slider, RadiusSlider::class.java)
val Fragment.btn_center get() = find(R.id.btn_center, MaterialButton::class.java)
val Fragment.btn_save get() = find(R.id.btn_save, MaterialButton::class.java)
