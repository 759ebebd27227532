/*
 * Shows the user's stored referral code, lets them copy or share it, and displays referral
 * progress and terms from a SystemSettings object kept in the host InviteAndEarnActivity's
 * systemSettings field. onCreateView binds the views through initUi, which renders the settings at
 * once if the activity already holds them. Otherwise getSystemSettings fetches them with Retrofit,
 * stores them on the activity and renders them. The terms dialog reads the same shared settings
 * and opens only once they are loaded.
 */
package com.renvator.courses.Fragments;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvator.courses.Activities.InviteAndEarnActivity;
import com.renvator.courses.JSONSchemas.SystemSettings;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Must be hosted by InviteAndEarnActivity, because several methods cast getActivity() to it and
 * read or write its systemSettings field.
 */
public class InviteLinksFragment extends Fragment {


    public static InviteLinksFragment newInstance() {
        return new InviteLinksFragment();
    }

    TextView textView12;
    private ProgressBar progressBar2;

    private ConstraintLayout progressUserCount;
    TextView tv_booking_code;
    SharedPreferences preferences;
    ImageButton bt_copy_code;

    ImageButton info;
    AppCompatButton codeShare;
    TextView howitswork;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invite_links, container, false);
        // initUi has to run first: it fills tv_booking_code, whose text getSystemSettings sends
        // with the request.
        initUi(view);
        // The fetch runs only when the activity holds no settings yet, so settings already loaded
        // are reused on each new view.
        if (((InviteAndEarnActivity) Objects.requireNonNull(getActivity())).systemSettings==null)
            getSystemSettings();
        return view;
    }

    private void initUi(View view) {
        textView12 = view.findViewById(R.id.textView12);
        progressBar2 = view.findViewById(R.id.progressBar2);
        progressUserCount = view.findViewById(R.id.progressUserCount);
        tv_booking_code=view.findViewById(R.id.tv_booking_code);
        howitswork = view.findViewById(R.id.howitswork);
        bt_copy_code = view.findViewById(R.id.bt_copy_code);
        info = view.findViewById(R.id.info);
        codeShare = view.findViewById(R.id.codeShare);

        preferences=getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        // Falls back to an empty string when no code is stored, and that value is then shown and
        // sent with the request.
        String code=preferences.getString("code", "");

        tv_booking_code.setText(code);

        info.setOnClickListener(v -> showTermServicesDialog());

        if (((InviteAndEarnActivity)Objects.requireNonNull(getActivity())).systemSettings!=null) {
            howitswork.setText(getString(R.string.invite_how_its_work, ((InviteAndEarnActivity) getActivity()).systemSettings.getRefferalReward()));
            handelData(((InviteAndEarnActivity)getActivity()).systemSettings);
        }


        // Passing false shares the code with the invite text rather than as a bare link.
        codeShare.setOnClickListener(v -> shareReferralCodeOrLink(false,tv_booking_code.getText().toString() ));

        bt_copy_code.setOnClickListener(v -> Helpers.copyToClipboard(getContext(),tv_booking_code.getText().toString()));

    }

    private void shareReferralCodeOrLink(boolean islink,String linktext) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // A link is shared as it is; a code travels with the invite text, in the text and the subject.
        String codeText = getResources().getString(R.string.invite_referral_code_text) + "My Referral Code:" +linktext;
        // With islink true, only linktext goes in the body, while the subject still carries
        // codeText.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, islink ? linktext : codeText);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, codeText);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.sharelink)));
    }



    private void handelData(SystemSettings data) {
        if (data != null) {
            // The total is shown as text here and parsed as an int later for the progress bar.
            textView12.setText(data.getTotal_ref());
            // Waits for a layout pass so that progressBar2 and progressUserCount report real
            // widths instead of zero.
            progressBar2.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removes itself so the positioning and animation run once, not on
                            // every later layout pass.
                            progressBar2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // Throws NumberFormatException if the total is not an integer string.
                            int p = Integer.parseInt(data.getTotal_ref());
                            Point point = new Point();
                            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                            int screenWidth = point.x;

                            progressBar2.setProgress(p);
                            // Integer math multiplies before dividing. For example, a width of
                            // 800, a max of 100 and p of 25 give posX 200.
                            int posX = (progressBar2.getWidth() * p / progressBar2.getMax());

                            // keep the counter bubble inside the screen
                            if (posX + progressUserCount.getWidth() > screenWidth) {
                                posX = screenWidth - progressUserCount.getWidth() - 16;
                            } else {
                                posX = posX + 16;
                            }

                            // Slides the bubble from its current translation to posX over two
                            // seconds.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(progressUserCount, "translationX", posX);
                            animator.setDuration(2000);
                            animator.start();


                        }
                    });
        }
    }

    private void getSystemSettings() {
        Log.d("System Settings","System Settings");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<SystemSettings> call = api.getSystemSettings(tv_booking_code.getText().toString());
        call.enqueue(new Callback<SystemSettings>() {
            @Override
            public void onResponse(Call<SystemSettings> call, Response<SystemSettings> response) {
                // The response can arrive after the fragment has detached, and then there is
                // nothing to update.
                if (getActivity() == null)
                    return;
                ((InviteAndEarnActivity) Objects.requireNonNull(getActivity())).systemSettings=response.body();
                if (response.body() == null)
                    return;

                // Fills the reward text here as well, because initUi skipped it while settings
                // were missing.
                howitswork.setText(getString(R.string.invite_how_its_work, response.body().getRefferalReward()));

                handelData(response.body());

            }

            @Override
            public void onFailure(Call<SystemSettings> call, Throwable t) {
                // A context check keeps the toast from running on a detached fragment.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showTermServicesDialog() {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_term_of_services);
        dialog.setCancelable(true);
        TextView description = dialog.findViewById(R.id.tv_terms);
        TextView last_update = dialog.findViewById(R.id.last_update);



        // Terms are filled only when settings exist. Otherwise the dialog is not shown at all, as
        // checked below.
        if (((InviteAndEarnActivity) Objects.requireNonNull(getActivity())).systemSettings!=null) {
            description.setText(((InviteAndEarnActivity)getActivity()).systemSettings.getTermAndConditions());
        }

        // The window's current attributes are copied and widened to full screen. They are applied
        // right after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageButton close = dialog.findViewById(R.id.bt_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button accept = dialog.findViewById(R.id.bt_accept);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Opens only with loaded settings; before the fetch completes, tapping info shows the same
        // error toast as a failed request.
        if (((InviteAndEarnActivity)getActivity()).systemSettings!=null) {
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);

        } else {
            Toast.makeText(getContext(), "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
        }


    }
}
