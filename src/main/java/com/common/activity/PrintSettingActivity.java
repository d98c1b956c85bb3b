/*
 * Lists the phone's paired Bluetooth devices, marks the one whose address is stored under
 * KEY_PRINTER, and on a tap stores the tapped device's address and opens BluPrintSetActivity. The
 * device list is read once in onCreate; onResume only rebinds rows, so the marker follows a choice
 * made before returning. A second list uses the same adapter over an empty list. loadPhone fetches
 * the shop info to fill the phone line, whose number is kept as the view's tag for the dial click.
 */
package com.common.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.BluPrintSetActivity;
import com.dorronor.waimaibiz.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Printer settings: the paired Bluetooth printers to choose from (the chosen one's address is
 * kept as "connectedBluetooth", then its print settings open), the cloud printers (none) and the
 * service phone.
 */
public class PrintSettingActivity extends BaseActivity {
    /**
     * The ValueStoreUtil key for the chosen printer's address; choose writes it and
     * onBindViewHolder compares against it.
     */
    static final String KEY_PRINTER = "connectedBluetooth";

    ImageButton ibBack;
    TextView tvTitle;
    RecyclerView rvBle;
    RecyclerView rvCloud;
    TextView tvPhone;

    private DeviceAdapter bleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        tvTitle.setText("打印设置");
        // The paired list is read only here, so a device paired while this screen is open appears
        // only after the screen is created again.
        bleAdapter = new DeviceAdapter(bondedDevices());
        rvBle.setLayoutManager(new LinearLayoutManager(this));
        rvBle.setAdapter(bleAdapter);
        rvCloud.setLayoutManager(new LinearLayoutManager(this));
        rvCloud.setAdapter(new DeviceAdapter(Collections.<BluetoothDevice>emptyList()));
        // Until loadPhone succeeds the tag is null, and TextUtils.isEmpty(null) is true, so taps
        // do nothing.
        tvPhone.setOnClickListener(v -> {
            String phone = (String) v.getTag();
            if (!TextUtils.isEmpty(phone)) {
                Utils.dialPhone(this, phone);
            }
        });
        loadPhone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding re-reads the stored address, so after choose and a return from
        // BluPrintSetActivity the marker sits on the new choice.
        bleAdapter.notifyDataSetChanged();
    }

    void onViewClicked() {
        finish();
    }

    /**
     * The paired devices the system reports; none without Bluetooth.
     */
    private static List<BluetoothDevice> bondedDevices() {
        // getDefaultAdapter is null on hardware without Bluetooth; a null bonded set is handled
        // the same way, and both give an empty list.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        // Copied into a list because the adapter reads devices by position.
        return bonded == null ? new ArrayList<>() : new ArrayList<>(bonded);
    }

    private void choose(BluetoothDevice device) {
        // Stored before the next screen opens, so the choice persists even if that screen is left
        // at once.
        ValueStoreUtil.getInstance().putValue(KEY_PRINTER, device.getAddress());
        startActivity(new Intent(this, BluPrintSetActivity.class));
    }

    /**
     * The service phone of the shop info, shown for help with printers.
     */
    private void loadPhone() {
        // The body is an empty JSON object. HttpRequestUtil already toasts failures, so onFailure
        // leaves the phone line as it was.
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // A missing data object or an empty number leaves both the text and the tag
                // untouched.
                if (response.data != null && !TextUtils.isEmpty(response.data.kefu_phone)) {
                    tvPhone.setText("客服电话：" + response.data.kefu_phone);
                    tvPhone.setTag(response.data.kefu_phone);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
        private final List<BluetoothDevice> devices;

        DeviceAdapter(List<BluetoothDevice> devices) {
            this.devices = devices;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent still
            // supplies the layout params.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_device, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final BluetoothDevice device = devices.get(position);
            String name = device.getName();
            // A device with no name shows its address in both lines.
            holder.name.setText(TextUtils.isEmpty(name) ? device.getAddress() : name);
            holder.address.setText(device.getAddress());
            // getValue returns null while nothing has been chosen, and comparing an address with
            // null is false, so no row is marked.
            boolean chosen = device.getAddress().equals(ValueStoreUtil.getInstance().getValue(KEY_PRINTER));
            holder.state.setVisibility(chosen ? View.VISIBLE : View.GONE);
            // Set on every bind because holders are reused for other positions.
            holder.itemView.setOnClickListener(v -> choose(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView address;
            final TextView state;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_device_name);
                address = itemView.findViewById(R.id.tv_device_address);
                state = itemView.findViewById(R.id.tv_device_state);
            }
        }
    }
}
