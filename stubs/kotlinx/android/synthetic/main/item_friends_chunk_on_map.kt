// Stand-in for the Kotlin Android Extensions synthetic view properties of layout item_friends_chunk_on_map (the
// compiler plugin does not exist for Kotlin 2): each property looks its view up by id in the container.
// Moves into stubs/ with the Kotlin files that use it, once the view classes it names compile.
package kotlinx.android.synthetic.main.item_friends_chunk_on_map

import android.view.View
import com.dradario.familytracker.feature.map.ui.widget.FriendAvatarView
import com.harmonybit.family.gps.tracker.locator.R
import kotlinx.android.extensions.LayoutContainer

private fun <T : View> LayoutContainer.find(id: Int, type: Class<T>) = type.cast(containerView?.findViewById<View>(id))

val LayoutContainer.friend_first get() = find(R.id.friend_first, FriendAvatarView::class.java)
val LayoutContainer.friend_second get() = find(R.id.friend_second, FriendAvatarView::class.java)
val LayoutContainer.friend_third get() = find(R.id.friend_third, FriendAvatarView::class.java)
val LayoutContainer.friend_fourth get() = find(R.id.friend_fourth, FriendAvatarView::class.java)
