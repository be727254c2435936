/*
 * Home screen widget that shows the user's representative pet with a random tooltip message. With
 * no pet, it shows only a start panel that opens the app. Each update builds a new RemoteViews for
 * each widget id. The pet image loads asynchronously through Glide, while the text and click
 * actions are set at once. Tapping the character sends an update broadcast, which onReceive turns
 * back into onUpdate for every instance of this widget.
 */
package com.belrelor.mls.presentation.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Message;
import com.belrelor.mls.domain.entity.PetInfo;
import com.belrelor.mls.domain.model.HomeInfoModel;
import com.belrelor.mls.presentation.activity.SplashActivity;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.List;
import java.util.Random;

public class PetWidgetProvider extends AppWidgetProvider{

    private static final String TAG    = PetWidgetProvider.class.getSimpleName();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogMLS.v(TAG, "onUpdate");

        HomeInfoModel model = new HomeInfoModel();
        // The pet and the tooltip list are read once and shared by all widget ids in this update.
        PetInfo petInfo = model.getRepPetInfo();

        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            if (petInfo == null) {
                remoteViews.setViewVisibility(R.id.vg_content, View.GONE);
                remoteViews.setViewVisibility(R.id.vg_start, View.VISIBLE);
                setLaunchButton(context, remoteViews, R.id.vg_start);
            } else {
                List messages = model.getToolTip().getRandom();

                Random rand = new Random();
                remoteViews.setViewVisibility(R.id.vg_content, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.vg_start, View.GONE);
                // This target writes the loaded bitmap into iv_character of this one widget id
                // when Glide finishes. That can happen after updateAppWidget below has already
                // run.
                AppWidgetTarget imageTarget = new AppWidgetTarget(context, R.id.iv_character, remoteViews, appWidgetId);

                Glide.with(context).asBitmap()
                        .load(petInfo.getImgUrl())
                        .into(imageTarget);
                // Picks one message uniformly at random from the tooltip list. Example: with 4
                // messages, nextInt(4) gives an index from 0 to 3.
                remoteViews.setTextViewText(R.id.tv_message, ((Message) messages.get(rand.nextInt(messages.size()))).getMsgText());
                setUpdateButton(context, remoteViews, R.id.iv_character);
                setLaunchButton(context, remoteViews, R.id.vg_action);
            }
            // Pushes the text, visibility and click settings right away. The image follows later
            // through the Glide target.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogMLS.v(TAG, "onReceive : " + intent.getAction());

        // The broadcast sent by setUpdateButton carries no widget ids, so the ids of every
        // instance of this provider are looked up here before calling onUpdate.
        switch (intent.getAction()) {
            case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName className = new ComponentName(context, PetWidgetProvider.class);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(className);

                onUpdate(context, appWidgetManager, appWidgetIds);
                break;
            default:
                break;
        }
    }

    private void setUpdateButton(Context context, RemoteViews views, int viewId) {
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every update
        // instead of adding new ones.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    private void setLaunchButton(Context context, RemoteViews views, int viewId) {
        // Starts SplashActivity the same way a launcher tap would, without a transition animation.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setComponent(new ComponentName(context.getPackageName(), SplashActivity.class.getName()));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }
}
