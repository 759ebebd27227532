/*
 * Shows the account's connected devices as a list and lets the user switch each one active or
 * inactive, or delete it, through the server. onCreate wires the adapter callbacks, then
 * requestAction fetches the list with the stored token; displayApiResult fills the adapter and the
 * counters, and the server's load_time is kept in timestamp. Every toggle and delete goes through
 * deviceApiCall, whose operation string ("updatestatus", "delete" or "delete_and_add") decides how
 * the response changes the list. Acting on this phone's own entry asks first, and on success signs
 * out and clears the stored user data. Leaving the screen is gated by the device limit from Remote
 * Config and the shared device-limit flag.
 */
package com.renvator.courses.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvator.courses.Adapters.AdapterDevices;
import com.renvator.courses.BaseActivity;
import com.renvator.courses.Config;
import com.renvator.courses.JSONSchemas.DeviceSchema;
import com.renvator.courses.Models.Device;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.DialogMessage;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.Utils.SharedPref;
import com.renvator.courses.Utils.Utils;
import com.renvator.courses.chatmodule.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import taimoor.sultani.sweetalert2.Sweetalert;

public class ConnectedDevicesActivity extends BaseActivity {
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Starts empty and is handed to the adapter; displayApiResult later replaces the reference
     * with the fetched list, which getDevice, isDeviceavailble and onBackPressed then read.
     */
    private List<Device> devices = new ArrayList<>();
    private AdapterDevices adapterDevices;
    private SharedPref sharedPref;
    private DialogMessage dialogMessage;
    private TextView total_connected, total_remaining;
    /**
     * Server load time from the last successful list fetch. It stays null until then, and delete
     * is refused with a toast while it is null. The delete waiting period is checked against this
     * value, not against the phone's clock.
     */
    private Date timestamp = null;
    ShimmerFrameLayout lytShimmer;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_devices);
        lytShimmer = findViewById(R.id.shimmer_view_container_device);
        recyclerView = findViewById(R.id.recyclerView);
        total_remaining = findViewById(R.id.total_remaining);
        total_connected = findViewById(R.id.total_connected);
        dialogMessage = new DialogMessage(this, false);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        sharedPref = new SharedPref(this);

        // One span in the vertical direction lays the devices out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        dialogMessage = new DialogMessage(this, false);
//////// initializing the adapter
        adapterDevices = new AdapterDevices(this, recyclerView, devices);
        recyclerView.setAdapter(adapterDevices);
        adapterDevices.setOnItemClickListener(new AdapterDevices.OnItemClickListener() {
            @Override
            public void onItemIaActiveClick(TextView view, Device device, int position, Switch active) {
                // The model is flipped before the server call; deviceApiCall's onFailure flips it
                // back for "updatestatus", so the row never keeps a status the server refused.
                if(device.is_active == 1){
                    device.setIs_active(0);
                }
                else{
                    device.setIs_active(1);
                }
                String devID = Utils.getDeviceId(ConnectedDevicesActivity.this);
                // Only switching this phone's own entry to inactive asks for confirmation, because
                // that call passes isClearData true and a success signs the user out. Activating
                // it, or changing any other device, goes straight to the API.
                if(device.deviceID.equals(devID) && device.isIs_active() == 0 ){

                    new Sweetalert(ConnectedDevicesActivity.this, Sweetalert.WARNING_TYPE)
                            .setTitleText("Warning")
                            .setContentText("By Changing Status of this Device to inActive you will be Automatically LogOut From Your Account")
                            .showConfirmButton(true)
                            .setConfirmButton("Okay Change", (sweetalert) -> {
                                // Call api
                                sweetalert.dismissWithAnimation();
                                dialogMessage.showLoading();
                                deviceApiCall(device, "updatestatus",view,position, true);
                            })
                            .setCancelButton("Cancel" , (sweetalert) -> {
                                // Come back from same view, with the device and its switch active again
                                device.setIs_active(1);
                                active.setChecked(true);
                                sweetalert.dismissWithAnimation();
                            })
                            .show();
                }
                else {
                    // update status api
                    dialogMessage.showLoading();
                    deviceApiCall(device, "updatestatus",view,position, false);
                }
            }

            @Override
            public void onItemDeleteClick(TextView view, Device device, int position) {
                // The Yes and Cancel listeners are attached after the dialog is built and before
                // it is shown.
                dialogMessage.showTwoButtonDialog("Confirm Delete Task","Do you really want to delete "+device.device_name+"?", "Yes", "Cancel");
                dialogMessage.okButton.setOnClickListener(v -> {
                    // A null timestamp means the list never loaded, so the waiting period cannot
                    // be checked.
                    if(timestamp != null){
                        dialogMessage.cancel();
                        // Example: added 1 March, Remote Config value 7, gives 8 March. With a
                        // server time of 5 March, after() is true and the delete is refused. With
                        // a server time of exactly 8 March, after() is false and the delete goes
                        // ahead.
                        Calendar dateAfterDeleteDeviceAllowed = Calendar.getInstance();
                        dateAfterDeleteDeviceAllowed.setTime(Utils.convertStringToDate(device.getAdded_date()));
                        long firebasedays = remoteConfig.getLong(Config.DELETE_DEVICE_AFTER_DAYS);
                        // The long from Remote Config is narrowed to int for Calendar.add; when
                        // the key has no value, getLong returns 0 and deletion is allowed from the
                        // added date onward.
                        int daysAfterDeviceDeletionBeAllowed = (int)firebasedays;
                        dateAfterDeleteDeviceAllowed.add(Calendar.DATE, daysAfterDeviceDeletionBeAllowed);
                        if(dateAfterDeleteDeviceAllowed.getTime().after(timestamp)){

                            showInfoDialog("Its not allowed to delete device before "+ Utils.getFormatedDateTime(dateAfterDeleteDeviceAllowed.getTime()) + " But you still can change the status of this device. by changing status to inactive no one can login from that device");
                        }
                        else {
                            // getDevice returns a Device for this phone only when the phone is not
                            // in the list. With the device-limit flag also set, that Device is
                            // given the clicked row's id and the operation becomes
                            // "delete_and_add", so the server swaps the old entry for this phone.
                            Device removeselectdev = getDevice(devices);
                            final AtomicReference<String> operationType = new AtomicReference<>("delete");
                            if(removeselectdev != null && sharedPref.getDeviceLimitReached()){
                                removeselectdev.id = device.id;
                                operationType.set("delete_and_add");

                            }
                            else {
                                // Otherwise only the id of the row to remove is sent; the other
                                // fields are blank and the status is 0.
                                removeselectdev = new Device(device.id,"","","","",0);
                            }
                            String devID = Utils.getDeviceId(ConnectedDevicesActivity.this);
                            final Device finalRemoveselectdev = removeselectdev;
                            // Deleting this phone's own entry always signs the user out, so the
                            // operation is forced back to "delete" and isClearData is true.
                            if(device.deviceID.equals(devID)){
                                new Sweetalert(ConnectedDevicesActivity.this, Sweetalert.WARNING_TYPE)
                                        .setTitleText("Warning")
                                        .setContentText("By Deleting This Device you will be Automatically LogOut From Your Account")
                                        .showConfirmButton(true)
                                        .setConfirmButton("Okay Delete", (sweetalert) -> {
                                            // Call api
                                            sweetalert.dismissWithAnimation();
                                            dialogMessage.showLoading();
                                            operationType.set("delete");
                                            deviceApiCall(finalRemoveselectdev, operationType.get() ,view,position, true);
                                        })
                                        .setCancelButton("Cancel" , (sweetalert) -> {
                                            // Come back from same view
                                            sweetalert.dismissWithAnimation();
                                        })
                                        .show();
                            }
                            else{
                                dialogMessage.showLoading();
                                // Another device's entry is removed, or swapped, without signing
                                // out.
                                deviceApiCall(finalRemoveselectdev, operationType.get(),view,position, false);
                            }
                        }
                    }
                    else {
                        toast("Something Went Wrong try later");
                    }
                });

                dialogMessage.cancelButton.setOnClickListener(v -> {
                   dialogMessage.cancel();
                });
                dialogMessage.show();

            }
        });

        requestAction();
    }
    /**
     * Routes the on-screen back control through onBackPressed so the device-limit check also runs
     * there.
     */
    public void handleBackButton(View view) {
        onBackPressed();

    }

    /**
     * A new Retrofit client is built on each call. The request carries the id, name, deviceID,
     * status, an empty field, the auth token and the operation string. When isClearData is true, a
     * successful "updatestatus" or "delete" ends with a sign-out.
     */
    private void deviceApiCall(Device device, String OperationType, TextView view, int position, boolean isClearData){
        dialogMessage.showLoading();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        // is_active is sent as "0" or "1" and already holds the toggled value.
        Call<Device> call = api.deleteOrUpdateOrAddDevice(device.id,device.device_name, device.deviceID ,String.valueOf(device.is_active),"",sharedPref.getAuthToken() ,OperationType );
        call.enqueue(new Callback<Device>() {
            @Override
            public void onResponse(Call<Device> call, Response<Device> response) {
                Util.log("Devices Fetched Successfully");
                // A null body, such as an error status, is told and undoes the status toggle.
                if (response.body() != null) {
                    Device receiveDevice = response.body();
                    if(OperationType.equals("updatestatus")){
                        toast("Device Status Updated Successfully");
                        // The label follows the status the server returned, not the local toggle.
                        if(receiveDevice.is_active == 1){
                            view.setText("ACTIVE");
                            view.setTextColor(getResources().getColor( R.color.colorPrimary));
                        }
                        else {
                            view.setText("INACTIVE");
                            view.setTextColor(getResources().getColor( R.color.grey_40));
                        }
                        if(isClearData){
                            clearAllTheSharedPreferencesValues();
                        }
                    }
                    else if(OperationType.equals("delete")){
                        // position is the adapter position from the click that started the call.
                        adapterDevices.onItemDismiss(position);
                        if(isClearData){ clearAllTheSharedPreferencesValues(); }
                        toast("Device Deleted Successfully");
                    }
                    else if (OperationType.equals("delete_and_add")){
                        adapterDevices.onItemDismiss(position);
                        adapterDevices.onNewItemAdded(receiveDevice);
                        if(!isDeviceavailble(devices, receiveDevice.deviceID)){ devices.add(receiveDevice);}
                        toast("New Device Added And Old Deleted Successfully");
                    }
                } else {
                    onFailure(call, new Exception(response.message()));
                }
                dialogMessage.hideLoading();
            }

            @Override
            public void onFailure(Call<Device> call, Throwable t) {
                Util.log("Devices Fetching Failed");
                toast("Error:" + t.getMessage());
                if (OperationType.equals("updatestatus")) {
                    // Undoes the flip made in the click handler; notifyItemChanged redraws the row
                    // so the switch matches the model again. A failed delete leaves the list
                    // unchanged.
                    device.setIs_active(device.is_active == 1 ? 0 : 1);
                    adapterDevices.notifyItemChanged(position);
                }
                dialogMessage.hideLoading();
            }
        });
    }
    /**
     * Builds "manufacturer model" as the name, for example MANUFACTURER "Acme" and MODEL "X1" give
     * "Acme X1", and uses this phone's id with status 1. It returns that Device only when no list
     * entry has the same deviceID, and null otherwise. A null list counts as empty.
     */
    private Device getDevice(List<Device> devices){
        if(devices == null){
            devices = new ArrayList<>();
        }
        String manufactureid = Build.MANUFACTURER != null ? Build.MANUFACTURER : "" ;
        String deviceName = Build.MODEL != null ? Build.MODEL : "" ;
        // Null values from Build and Utils.getDeviceId become empty strings, so the equals checks
        // below never get a null argument.
        String deviceId = Utils.getDeviceId(ConnectedDevicesActivity.this) != null ? Utils.getDeviceId(ConnectedDevicesActivity.this) : "";
        boolean isDeviceOnTheList = false;
        if(devices.size() > 0){
            for (Device device: devices) {
                if (device.deviceID.equals(deviceId)) {
                    isDeviceOnTheList = true;
                }
            }
        }
        if (deviceId != null) {
            if (!isDeviceOnTheList)
            {
                return new Device(manufactureid +" "+ deviceName, deviceId,"", 1,"");
            }
        }
        return null;
    }
    @Override
    public void onBackPressed() {

        // Example: 3 devices allowed, 3 other devices listed, this phone not among them and the
        // flag set leads to a warning dialog offering logout. If the flag is set but the phone is
        // now listed or below the limit, the flag is cleared and MainActivity is restarted. With
        // the flag unset, the activity simply finishes.
        if(!(isDeviceavailble(devices)) && devices.size() >= remoteConfig.getLong(Config.TOTAL_DEVICE_ALLOWED) && sharedPref.getDeviceLimitReached()){
            dialogMessage.showTwoButtonDialog("Warning", "Your Device Limit Is Reached To continue using this account then please delete some devices or other wise you will be automatically logout from your account","logout","cancel");
            dialogMessage.okButton.setOnClickListener(v -> {
                // Logging out clears the session, opens MainActivity and then closes this screen.
                clearAllTheSharedPreferencesValues();
                toast("Device Limit Reached, You Are Logout From Your Account");
                finish();
            });
            dialogMessage.cancelButton.setOnClickListener(v -> {
                dialogMessage.cancel();
            });
            dialogMessage.show();
        }
        else if(sharedPref.getDeviceLimitReached()){
            sharedPref.setDeviceLimitReached(false);
            Intent intent = new Intent(ConnectedDevicesActivity.this , MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity, so the user returns
            // to it rather than to a screen still blocked by the limit.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else {
            finish();
        }
    }

    /**
     * Signs out of Firebase, removes each stored user key from Helpers.SHARED_PREF and opens
     * MainActivity. This activity is not finished here; onBackPressed's logout path finishes it
     * afterward.
     */
    private void clearAllTheSharedPreferencesValues() {
        SharedPreferences sharedPreferences = getSharedPreferences(Helpers.SHARED_PREF, MODE_PRIVATE);
        FirebaseAuth.getInstance().signOut();
        sharedPreferences.edit().remove("userId").apply();
        sharedPreferences.edit().remove("userValidity").apply();
        sharedPreferences.edit().remove("userFirstName").apply();
        sharedPreferences.edit().remove("userLastName").apply();
        sharedPreferences.edit().remove("userEmail").apply();
        sharedPreferences.edit().remove("userRole").apply();
        // This is the key requestListDeviceApi reads; once it is removed, that lookup falls back
        // to "loggedOut".
        sharedPreferences.edit().remove("userToken").apply();
        sharedPreferences.edit().remove("userPhone").apply();
        sharedPreferences.edit().remove("code").apply();
        sharedPreferences.edit().remove("my_course_ids").apply();
        startActivity(new Intent(ConnectedDevicesActivity.this, MainActivity.class));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    private void toast(String msg){
        // Concatenating with "" turns a null message into the text "null" instead of passing null.
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    // Checks whether the given device id is in the list
    private boolean isDeviceavailble(List<Device> alldevices, String deviceIdofLogedinDevice) {
        boolean isAlltheDeviceContainDeleted = false;
        // A null id counts as not found; otherwise the first match ends the scan.
        if (deviceIdofLogedinDevice == null) {
            return false;
        }
        for (Device alldevice : alldevices) {
                if (alldevice.deviceID.equals(deviceIdofLogedinDevice)) {
                    isAlltheDeviceContainDeleted = true;
                    break;
                }
        }
        return isAlltheDeviceContainDeleted;
    }
    /**
     * Same scan as the overload above, using this phone's own id from Utils.getDeviceId.
     */
    private boolean isDeviceavailble(List<Device> alldevices) {
        String deviceIdofLogedinDevice = Utils.getDeviceId(this); // Device id
        boolean isAlltheDeviceContainDeleted = false;
        if (deviceIdofLogedinDevice == null) {
            return false;
        }
        for (Device alldevice : alldevices) {
                if (alldevice.deviceID.equals(deviceIdofLogedinDevice)) {
                    isAlltheDeviceContainDeleted = true;
                    break;
                }
        }
        return isAlltheDeviceContainDeleted;
    }


    /**
     * Swaps the list with the failure layout, or back again, and sets the message. The retry
     * button is rebound on each call and reruns the whole fetch.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed = findViewById(R.id.lyt_failed_home);
        ((TextView) findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction());
    }

    /**
     * Used by onCreate and by retry: hides the failure and empty views, starts the shimmer
     * placeholder, then fetches.
     */
    private void requestAction() {
        showFailedView(false, "");
        showNoItemView(false);
        swipeProgress(true);
        requestListDeviceApi();
    }

    /**
     * Marks the adapter as loaded, stops the shimmer and picks the failure message according to
     * Utils.isConnect.
     */
    private void onFailRequest() {
        adapterDevices.setLoaded();
        swipeProgress(false);
        if (Utils.isConnect(ConnectedDevicesActivity.this)) {
            showFailedView(true, getString(R.string.msg_no_network));
        } else {
            showFailedView(true, getString(R.string.offline));
        }
    }

    private void requestListDeviceApi() {
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    Api api = retrofit.create(Api.class);
    // With no stored token, "loggedOut" is sent instead.
    String token = getSharedPreferences(Helpers.SHARED_PREF, MODE_PRIVATE).getString("userToken", "loggedOut");
    Call<DeviceSchema> call = api.getConnectedDevices(token);
    call.enqueue(new Callback<DeviceSchema>() {
        @Override
        public void onResponse(Call<DeviceSchema> call, Response<DeviceSchema> response) {
            Util.log("Devices Fetched Successfully");
            // Both the body and devices_list must be present; anything else shows the failure
            // view.
            if (response.body() != null && response.body().devices_list != null) {
                displayApiResult(response.body().devices_list);
                // Set only after a successful fetch, which is what enables deletes.
                timestamp = Utils.convertStringToDate(response.body().load_time);
            } else {
                onFailRequest();
            }
            Log.d("Done", " Devices Get done");
        }

        @Override
        public void onFailure(Call<DeviceSchema> call, Throwable t) {
            Util.log("Devices Fetching Failed");
            onFailRequest();
        }
    });
    }
    /**
     * Example: 5 devices allowed and 3 listed shows "3 Devices" and "2 Devices". With 6 listed,
     * the remaining count shows "0 Device" instead of a negative number. An empty list also shows
     * the no-item view.
     */
    private void displayApiResult(final List<Device> devices) {
       if(devices != null) {
           findViewById(R.id.totaldevice).setVisibility(View.VISIBLE);
           this.devices = devices;
           adapterDevices.insertData(devices);
           total_connected.setText(""+ devices.size() + " Devices");
           if(devices.size() >= remoteConfig.getLong(Config.TOTAL_DEVICE_ALLOWED)){
               total_remaining.setText("0 Device");
           }
           else {
               total_remaining.setText((remoteConfig.getLong(Config.TOTAL_DEVICE_ALLOWED) - devices.size()) + " Devices");
           }
           swipeProgress(false);
           if (devices.size() == 0) {
               showNoItemView(true);
           }
       }
    }

    /**
     * Same visibility swap as showFailedView, but for the empty-list layout.
     */
    private void showNoItemView(boolean show) {
        View lyt_no_item = findViewById(R.id.lyt_no_item_home);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }
    /**
     * Shows and animates the shimmer placeholder while loading, and hides and stops it otherwise.
     */
    private void swipeProgress(final boolean show) {
        if (!show) {
            lytShimmer.setVisibility(View.GONE);
            lytShimmer.stopShimmer();
            return;
        }
        lytShimmer.setVisibility(View.VISIBLE);
        lytShimmer.startShimmer();
    }
    /**
     * The only button is the cancel button, labelled "Okay", and it just dismisses the dialog.
     */
    private void showInfoDialog(String message){
        new Sweetalert(this, Sweetalert.NORMAL_TYPE)
                .setTitleText("Info")
                .setContentText(message)
                .setCancelButton("Okay", (sweetalert) -> { sweetalert.dismissWithAnimation(); })
                .show();
    }

}
