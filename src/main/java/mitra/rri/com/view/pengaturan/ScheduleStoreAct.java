/*
 * Lets a store view and edit its weekly opening hours as a list of per-day opening and closing
 * times. Each onResume fetches the schedule with the session token into the schedules list. When
 * the server sends nothing, fails or answers with a non-200 code, the list falls back to defaults
 * of 08:00 to 17:00. Tapping a time opens a 24-hour picker that edits the item in place, and save
 * posts all rows back in one update request. Server callbacks are moved to the UI thread before
 * they touch views.
 */
package mitra.rri.com.view.pengaturan;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.pengaturan.adapter.ScheduleAdapter;
import mitra.rri.com.view.pengaturan.api.ScheduleApi;
import mitra.rri.com.view.pengaturan.model.ScheduleItem;
import mitra.rri.com.view.pengaturan.model.ScheduleUpdateRequest;
import mitra.rri.com.view.pengaturan.model.ScheduleRequest;

public class ScheduleStoreAct extends BaseActivity implements
 ScheduleAdapter.OnTimeClickListener {

    @BindView(R.id.tvLabelEmpty)
    TextView tvLabelEmpty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    ScheduleAdapter adapter;
    SessionManager session;
    /**
     * Passed to the adapter in setUpList. Every change made here is followed by
     * notifyDataSetChanged.
     */
    ArrayList<ListItem> schedules = new ArrayList<>();

    /**
     * Turns an HH:mm string into [hour, minute]. It starts from hour 8 for an opening time or 17
     * for a closing time, with minute 0, then overwrites these from the parts around the colon.
     * Any exception is caught, and whatever was set before it is kept. Example: for null the split
     * throws, giving [8, 0] or [17, 0]. For a string with no colon, tm[1] throws after the hour
     * was already replaced, so only the minute keeps its default 0.
     */
    private List<Integer> parseTime(boolean isOpen, String time){
        List<Integer> times = new ArrayList<>();
        int h, m=0;
        h = isOpen?8:17;
        try{
            String[] tm = time.split("\\:");
            h = AppUtils.parseIntSafe(tm[0]);
            m = AppUtils.parseIntSafe(tm[1]);
        }catch (Exception e){e.printStackTrace();}
        times.add(h);
        times.add(m);
        return times;
    }

    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    /**
     * A null or empty list from the server is handled like a failure and replaced by the default
     * week.
     */
    private void showSchedules(List<ScheduleItem> data) {
        if(data!=null&&!data.isEmpty()){
            schedules.clear();
            schedules.addAll(data);
            adapter.notifyDataSetChanged();
        }else{
            createDefaultSchedules();
        }
    }

    private void handleSaveResult(BaseResponse response) {
        // The subscriber may be called off the main thread, and the dialog and toast must be shown
        // on it.
        runOnUiThread(()-> handleSaveResponse(response));
    }

    private void handleListResult(ListResponse response) {
        runOnUiThread(()-> handleListResponse(response));
    }

    private void showTimePicker(boolean isOpen, int position) {
        // Always parses the opening time first, then parses again with the closing time when
        // isOpen is false, so the picker starts at the value being edited.
        final ScheduleItem item = (ScheduleItem) schedules.get(position);
        List<Integer> times = parseTime(isOpen, item.getOpenTime());
        if(!isOpen) times = parseTime(isOpen, item.getClosingTime());
        TimePickerDialog tp = new TimePickerDialog(ScheduleStoreAct.this,
                android.R.style.Theme_Holo_Dialog,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Zero-pads both parts, so 7 and 5 become 07:05, the same format the
                        // defaults and parseTime use.
                        String time = String.format("%02d", hourOfDay)+":"+String.format("%02d", minute);
                        if(isOpen){
                            item.setOpenTime(time);
                        }else{
                            item.setClosingTime(time);
                        }
                        // The item was already changed in place. set stores the same object back,
                        // and the refresh redraws its row.
                        schedules.set(position, item);
                        adapter.notifyDataSetChanged();
                    }
                }, times.get(0), times.get(1), true);
        tp.setTitle("Select Time");
        tp.show();
    }

    /**
     * The user is told about the error, and the default week is shown so there are still rows to
     * edit.
     */
    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
        createDefaultSchedules();
    }

    private void handleSaveResponse(BaseResponse response) {
        // A null response is ignored without any message.
        if(response!=null){
            if(response.getMeta().getCode()==200){
                showDialog("Berhasil", "Data sudah tersimpan ke server");
            }else{
                showToast(response.getMeta().getMessage());
            }
        }
    }

    private void handleListResponse(ListResponse response) {
        if(response!=null){
            if(response.getMeta().getCode()==200){
                showSchedules(response.getData());
            }else{
                // A non-200 code replaces the list with defaults before the server's message is
                // shown.
                createDefaultSchedules();
                showToast(response.getMeta().getMessage());
            }
        }
    }

    /**
     * Sets the title and a back arrow that finishes this screen. It also creates the session,
     * which loadSchedules recreates anyway.
     */
    private void setUpToolbar(){
        session = new SessionManager(ScheduleStoreAct.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResourceString(R.string.toolbar_title_6));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_arrow_left_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScheduleStoreAct.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_store);
        ButterKnife.bind(ScheduleStoreAct.this);
        setSupportActionBar(toolbar);
        setUpToolbar();
        setUpList();
    }

    private void setUpList() {
        adapter = new ScheduleAdapter(schedules, getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        adapter.setOnTimeClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSchedules();
    }

    private void loadSchedules() {
        // Runs on every resume, so a completed load replaces edits that were not saved before the
        // screen went to the background.
        session = new SessionManager(ScheduleStoreAct.this);
        ScheduleApi
                .getSchedules(session.getToken())
                .compose(RxErrorHandler.<ListResponse>errorTransformer())
                .subscribe(response -> handleListResult(response), error -> onLoadError(error));
    }

    @OnClick
    public void save(){
        // Checks connectivity first, so a tap while offline shows a message instead of starting
        // the request and loading dialog.
        if(NetworkUtils.isOnline(ScheduleStoreAct.this)){
            saveSchedules();
        }else{
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        }
    }

    private void saveSchedules() {
        // Nothing is sent, and no dialog appears, when the adapter is not set up or its list is
        // null or empty.
        if(adapter==null)return;
        ArrayList<ListItem> data = adapter.getItems();
        List<ScheduleRequest> newData = new ArrayList<>();
        if(data!=null&&!data.isEmpty()){
            for(int i=0;i<data.size();i++){
                ScheduleItem item = (ScheduleItem) data.get(i);
                ScheduleRequest request = new ScheduleRequest();
                request.setClosingTime(item.getClosingTime());
                // Only a status of exactly 1 is sent as true. 0 or any other value becomes false.
                request.setStatus(item.getStatus()==1?true:false);
                request.setOpenTime(item.getOpenTime());
                request.setDay(item.getDay());
                request.setCreatedAt(item.getCreatedAt());
                request.setId(item.getId());
                request.setMitraId(item.getMitraId());
                request.setUpdatedAt(item.getUpdatedAt());
                newData.add(request);
            }
            ScheduleUpdateRequest response = new ScheduleUpdateRequest();
            response.setData(newData);
            showLoadingDialog();
            // doOnTerminate runs on both success and error, so the loading dialog opened just
            // above is hidden either way. The result then goes to handleSaveResult or showError.
            ScheduleApi
                    .updateSchedules(session.getToken(), response)
                    .doOnTerminate(()-> onSaveComplete())
                    .compose(RxErrorHandler.<BaseResponse>errorTransformer())
                    .subscribe(saveResponse -> handleSaveResult(saveResponse), error -> showError(error));
        }
    }

    /**
     * Builds one open item for each entry of arrDay, numbering days from 1 in array order. Each
     * item runs from 08:00 to 17:00, the same hours parseTime falls back to. An array of seven
     * names gives days 1 through 7.
     */
    private void createDefaultSchedules() {
        String[] day = getResources().getStringArray(R.array.arrDay);
        schedules.clear();
        for(int i=0;i<day.length;i++){
            ScheduleItem item = new ScheduleItem();
            item.setStatus(1);
            item.setDay(i+1);
            item.setOpenTime("08:00");
            item.setClosingTime("17:00");
            schedules.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private void onSaveComplete() {
        // doOnTerminate may run off the main thread, so hiding the dialog is posted to it.
        runOnUiThread(()-> onSaveCompleteOnUi());
    }

    private void onSaveCompleteOnUi() {
        hideLoadingDialog();
    }

    /**
     * Adapter callbacks. position indexes schedules, whose entries showTimePicker casts to
     * ScheduleItem.
     */
    @Override
    public void onOpenTimeClick(View view, int position) {
        showTimePicker(true, position);
    }

    @Override
    public void onCloseTimeClick(View view, int position) {
        showTimePicker(false, position);
    }

}
