/*
 * Fills one scanned-device row from an EquipInfo: a display name, an optional description, IP and
 * MAC lines and an icon picked by device type.
 */
package app.home.list;

import com.fendelia.server.ctslink.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.wifi_defense.utils.MacVendorHelper;

import java.util.Arrays;

import app.ui.binding.GuidelineTextBinding;

import app.wifi.scan.data.model.EquipInfo;

import kotlin.jvm.internal.Intrinsics;

public final class EquipViewHolder
        extends RecyclerView.ViewHolder {

    public GuidelineTextBinding binding;

    public EquipViewHolder(View item,
                           GuidelineTextBinding b) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(b, "b");
        binding = b;
    }


    public final void bind(EquipInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Vendor lookup runs only for a non-null MAC; a null MAC, or a null or empty vendor
        // result, falls back to the device's own name.
        CharSequence name = (info.getMac() != null
                ? MacVendorHelper.INSTANCE.getVendor(info.getMac())
                : null);
        boolean hasVendorName = !(name == null || name.length() == 0);
        if (hasVendorName)
            binding.equipName.setText(name);
        else
            binding.equipName.setText(info.getName());

        CharSequence desc = info.getDescription();
        boolean hasDescription = !(desc == null || desc.length() == 0);
        // The description view is set to GONE when the description is empty, so rows without one
        // take no space for it.
        if (hasDescription) {
            binding.equipDesc.setText(info.getDescription());
            binding.equipDesc.setVisibility(View.VISIBLE);
        } else
            binding.equipDesc.setVisibility(View.GONE);


        String ipFormat = "IP: %s";
        Object[] formatArgs = new Object[]{info.getIp()};
        // %s prints a null value as the text null, so a device without an IP shows "IP: null"; the
        // MAC line below behaves the same way.
        String text = String.format(ipFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        binding.infoIp.setText(text);

        String mac = "MAC: %s";
        formatArgs = new Object[]{info.getMac()};
        text = String.format(mac, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        binding.infoMac.setText(text);


        int type = info.getType();
        // Type 1 gets the this-device icon; 2, 3 and any other value share the generic device
        // icon.
        switch (type) {
            case 1:
                binding.iconImage.setImageResource(R.drawable.ic_equip_this_device);
                break;
            case 2:
                binding.iconImage.setImageResource(R.drawable.ic_equip_device);
                break;
            case 3:
                binding.iconImage.setImageResource(R.drawable.ic_equip_device);
                break;
            default:
                binding.iconImage.setImageResource(R.drawable.ic_equip_device);
        }
    }
}
