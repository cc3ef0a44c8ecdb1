/*
 * Shows one friend's avatar tile in the map dialog: it inflates its own layout, shows the picture
 * through AvatarImageLoader and the charge in a BatteryView. setMemberData fills both views,
 * updateBattery refreshes only the charge, and updateMarginEnd sets the trailing margin depending
 * on whether the friend is last in the row. The view pads itself vertically and turns off
 * clipping.
 */
package com.dradario.familytracker.feature.map.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.dradario.familytracker.avatar.AvatarImageLoader
import com.dradario.familytracker.avatar.AvatarModel
import com.dradario.familytracker.common.ui.ext.ViewExtKt.dpToPx
import com.dradario.familytracker.feature.map.R
import com.dradario.familytracker.map.model2.FriendModel

class FriendAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatarLoader: AvatarImageLoader = AvatarImageLoader()
    // AvatarImageLoader converts the model's sizes to pixels, so they are given in sp and dp.
    private val avatarWidth: Float = resources.getDimension(R.dimen.map_dialog_avatar_size) / resources.displayMetrics.density
    /**
     * The height uses the same dimension as the width, so the avatar is square; getDimension
     * returns pixels, so a 120 px dimension on a density-2 screen becomes 60.
     */
    private val avatarHeight: Float = resources.getDimension(R.dimen.map_dialog_avatar_size) / resources.displayMetrics.density
    private val avatarTextSize: Float = 30f
    private val avatarRadius: Float = 26f

    private val avatarImage: ImageView
    private val batteryView: BatteryView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_friend_avatar, this)

        // The !! makes inflation fail at once with an exception if the layout lacks this ID,
        // rather than failing later in setMemberData or updateBattery.
        avatarImage = findViewById<ImageView>(R.id.iv_friend)!!
        batteryView = findViewById<BatteryView>(R.id.battery_friend)!!
        val guideline = findViewById<Guideline>(R.id.guideline)

        val avatarPadding = dpToPx(this, 10f).toInt()
        setPadding(0, avatarPadding, 0, avatarPadding)
        // With clipping off, children can draw into the 10 dp padding and past the view's own
        // bounds.
        clipToPadding = false
        clipChildren = false
    }

    fun updateBattery(friendModel: FriendModel) {
        batteryView.batteryCharge = friendModel.batteryCharge
    }

    fun updateMarginEnd(friendModel: FriendModel) {
        // The cast throws if the parent's layout params don't support margins, so the view must
        // sit in a parent that gives it margin params.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = dpToPx(this, marginEndFor(friendModel)).toInt()
        // Assigning the params back triggers a new layout; changing marginEnd on the object alone
        // would not be picked up.
        layoutParams = params
    }

    fun setMemberData(friendModel: FriendModel) {
        avatarLoader.showAvatar(friendModel.toAvatarModel(), avatarImage)
        batteryView.batteryCharge = friendModel.batteryCharge
    }

    private fun FriendModel.toAvatarModel() = AvatarModel(
        avatar,
        name,
        backgroundColor,
        name,
        R.attr.colorOnPrimary,
        avatarTextSize,
        avatarWidth,
        avatarHeight,
        avatarRadius
    )

    /**
     * The margin is given in dp and converted to pixels by the caller; the last friend gets
     * lastMarginEnd, every other friend the gap between tiles.
     */
    private fun marginEndFor(friendModel: FriendModel): Float {
        return if (friendModel.isLast) friendModel.lastMarginEnd else friendModel.gap
    }
}
