/*
 * Shows a permission dialog whose description names the missing permissions in a highlight color.
 * updateDescription checks the phone permission, fills the four fields with matching resource
 * strings and hands them to buildDescription, which formats the group's template and colors the
 * names. showFlowDescription writes a separate text without touching those fields. binding is set
 * only in createView, so every method that reads it must run after that.
 */
package app.lockscreen.permission

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.fendelia.server.ctslink.R

import app.ui.binding.BaseCommonTextBinding

import app.permission.PermissionHelper
import app.base.dialog.BaseDialog

class PermissionTipView(mContext: Context) : BaseDialog(mContext) {
    /**
     * Written by updateDescription and read by buildDescription. If buildDescription is called
     * alone, it formats the empty and blank defaults.
     */
    private var firstPermissionName: String = ""
    private var conjunction = " "
    private var phonePermissionName = " "
    /**
     * When true, the conjunction and phone name are single spaces and only the first name gets
     * colored.
     */
    private var isPermissionGranted = false

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseCommonTextBinding
    fun buildDescription(permGroup: Int): SpannableStringBuilder {
        val appName = mContext.resources.getString(com.qq.e.R.string.app_name)
        // Group 1 uses the location template and group 2 the storage one. Any other value gives
        // empty text, which is returned without spans.
        val description = when (permGroup) {
            1 -> {
                mContext.resources.getString(
                    R.string.location_phone_perm_desc,
                    appName,
                    firstPermissionName,
                    conjunction,
                    phonePermissionName
                )
            }

            2 -> {
                mContext.resources.getString(
                    R.string.storage_phone_perm_desc,
                    appName,
                    firstPermissionName,
                    conjunction,
                    phonePermissionName
                )
            }

            else -> {
                ""
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(description)
        if (description.isNotEmpty()) {
            try {
                val foregroundColorSpan =
                    ForegroundColorSpan(mContext.resources.getColor(R.color.color_FF3146FF))
                // Only the first occurrence is colored. If the name is absent, indexOf returns -1
                // and setSpan throws, so the catch returns the text without the remaining spans.
                val firstNameIndex = description.indexOf(firstPermissionName)
                spannableStringBuilder.setSpan(
                    foregroundColorSpan,
                    firstNameIndex,
                    firstNameIndex + firstPermissionName.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Skipped when the permission is held, since the name is then a single space and
                // indexOf would color the first space in the text.
                if (!isPermissionGranted) {
                    val phoneNameSpan =
                        ForegroundColorSpan(mContext.resources.getColor(R.color.color_FF3146FF))
                    val phoneNameIndex = description.indexOf(phonePermissionName)
                    spannableStringBuilder.setSpan(
                        phoneNameSpan,
                        phoneNameIndex,
                        phoneNameIndex + phonePermissionName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } catch (e: Exception) {
            }
        }
        return spannableStringBuilder
    }

    fun updateDescription(permGroup: Int) {
        // Checked on each call. For example, without the phone permission, group 1 reads the
        // location name plus the and string plus the phone name, both colored.
        isPermissionGranted = PermissionHelper.hasPhonePermission()

        if (!isPermissionGranted) {
            conjunction = mContext.resources.getString(R.string.and)
            phonePermissionName = mContext.resources.getString(R.string.phone_permission)
        } else {
            conjunction = " "
            phonePermissionName = " "
        }
        // Other groups keep the previous firstPermissionName and end with empty text.
        if (permGroup == 1) {
            firstPermissionName = mContext.resources.getString(R.string.location_perm)
        } else if (permGroup == 2) {
            firstPermissionName = mContext.resources.getString(R.string.storage_permission)
        }
        binding.textDesc.text = buildDescription(permGroup)
    }

    override fun createView(parent: ViewGroup): View {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.lbesec_dialog_use_permission,
                parent,
                false
            )
        initView()
        // The icon closes the dialog; the action button and title get listeners only through the
        // setters below.
        binding.iconView.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * The local phonePermissionName hides the field and is colored at its first occurrence in the
     * flow template. If it is absent, setSpan throws on -1 and plain text is shown.
     */
    fun showFlowDescription() {
        val appName = mContext.resources.getString(com.qq.e.R.string.app_name)
        val description = mContext.getString(R.string.flow_perm_desc, appName)
        val foregroundColorSpan = ForegroundColorSpan(
            ResourcesCompat.getColor(mContext.resources, R.color.color_FF3146FF, mContext.theme)
        )
        val phonePermissionName: String =
            mContext.resources.getString(R.string.phone_permission)
        val phoneNameIndex =
            description.indexOf(phonePermissionName)
        val spannableStringBuilder = SpannableStringBuilder(description)
        try {
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                phoneNameIndex,
                phoneNameIndex + phonePermissionName.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        } catch (e: Exception) {
        }
        binding.textDesc.text = spannableStringBuilder
    }

    /**
     * True shows the go-to-settings label, false the use label.
     */
    fun setActionText(isJumpSetting: Boolean) {
        if (isJumpSetting) {
            binding.actionUse.text = mContext.resources.getString(
                R.string.to_settings
            )
        } else {
            binding.actionUse.text = mContext.resources.getString(
                R.string.action_use
            )
        }
    }

    fun setContentClickListener(listener: View.OnClickListener) {
        binding.titleView.setOnClickListener(listener)
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        binding.actionUse.setOnClickListener(listener)
    }

    init {
        // Clears the container background that comes with the base dialog's binding.
        mBinding.container.background = null
    }
}
