/*
 * Foreground service that shows one expanded notification (id 236) cycling through images listed
 * in the push contents under "img". ACTION_START downloads the first image, shows it, then
 * prefetches the rest into bitmapCache. ACTION_PAUSE_OR_START toggles an AnimateThread that
 * advances frameIndex every frameDelay milliseconds and posts commands to
 * UpdateNotificationHandler, which redraws on the thread that created it. Any other action stops
 * the service. imageUrls, bitmapCache, frameIndex, paused and notificationExtras are shared by the
 * start handler, the image callbacks, the animation thread and the handler. onDestroy sends a
 * badge update and then tears all of this down.
 */
package com.tms.sdk.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.R;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.RequestQueueManager;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.BitmapColors;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.NotificationBuilders;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.view.BitmapImageCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAnimatedService extends Service {
	
	/**
	 * Toggled by ACTION_PAUSE_OR_START: true while the animation thread has been started by a tap,
	 * cleared when a pass ends or the thread stops; it decides whether the pause button is drawn.
	 */
	private boolean paused;
	private boolean pauseButtonVisible;
	/**
	 * Copied from each start intent's "EXTRA_KEY_HAS_THUMBNAIL" extra and passed to every
	 * notification builder call.
	 */
	private boolean hasThumbnail = false;
	private List<String> imageUrls;    // 이미지 url
	private long frameDelay;        // 프레임 간의 지연시간
	private int frameIndex;            // 프레임 인덱스

	private RequestQueue requestQueue;
	/**
	 * Downloaded frames keyed by URL; the animation shows only frames found here, and its size is
	 * compared with imageUrls to decide whether to retry downloads.
	 */
	private HashMap<String, Bitmap> bitmapCache;

	// 스레드
	private AnimateThread animateThread;
	/**
	 * Static, so there is one handler per process; onCreate replaces it and onDestroy clears it.
	 */
	private static UpdateNotificationHandler updateHandler;

	// 번들
	private Bundle notificationExtras;

	// 다크모드 감지 콜백
	private ComponentCallbacks configurationCallbacks;

	// constants
	private static final long defaultFrameDelay = 1000;



	/**
	 * Advances and wraps the shared index; with 3 URLs, index 2 becomes 0.
	 */
	private int nextFrameIndex() {
		frameIndex++;
		if (frameIndex >= imageUrls.size()) {
			frameIndex = 0;
		}
		
		return frameIndex;
	}

	/**
	 * Empty or unparsable text gives 1000 ms and values under 250 are raised to 250; for example
	 * "100" gives 250, "500" gives 500 and "abc" gives 1000.
	 */
	private long parseFrameDelay(String delayMilliseconds) {
		if(TextUtils.isEmpty(delayMilliseconds)) {
			return defaultFrameDelay;
		}

		try {
			long delay = Long.parseLong(delayMilliseconds);

			// 최소 250ms로 설정
				if (delay < 250)
					delay = 250;


			CLog.i("getFrameDelayTime : " + delay);
			return delay;
		}
		catch (Exception e) {
			return defaultFrameDelay;
		}
	}

	/**
	 * Refills and returns the imageUrls field itself instead of a new list. The "img" value is
	 * read as text and parsed again as a JSON array; a missing key or bad JSON leaves the list
	 * empty, which makes onStartCommand stop the service.
	 */
	private List<String> parseImageUrls(PushMsg push) {
		if (imageUrls == null) {
			imageUrls = new ArrayList<String>();
		}
		imageUrls.clear();

		String contents = push.contents;
		
		if (TextUtils.isEmpty(contents)) {
			return imageUrls;
		}

		try {
			JSONObject jsonObject = new JSONObject(contents);
			String urlList = jsonObject.getString("img");
			
			if (TextUtils.isEmpty(urlList)) {
				return imageUrls;
			}

			JSONArray jsonUrlList = new JSONArray(urlList);
			if (jsonUrlList.length() == 0) {
				return imageUrls;
			}
			
			imageUrls.add(jsonUrlList.getString(0));
			for (int i = 0 ; i < jsonUrlList.length() ; i++) {
				imageUrls.add(jsonUrlList.getString(i));
			}

			return imageUrls;
		} catch (JSONException e) {
			e.printStackTrace();
			return imageUrls;
		}
	}
	
	/**
	 * Builds and posts the expanded notification for one frame: picks a builder by push style,
	 * computes colors and icons, binds the custom layout, wires the pause and close buttons, and
	 * posts under id 236 so each frame replaces the previous one.
	 */
	private void showNotification(Bitmap fullImage , boolean isStartingForeground , Bundle extras) {

		final Context context = getApplicationContext();
		final PushMsg push = new PushMsg(extras);
		
		NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder notificationBuilder = null;
		
		// 스타일 확인 및 노티피케이션 빌더 생성
		if (TextUtils.isEmpty(push.getStyle())) {
			notificationBuilder = NotificationBuilders.getInstance().buildDefaultStyleNotification(context, extras, fullImage, true, hasThumbnail);
		} else if ("F".equals(push.getStyle())) {
			notificationBuilder = NotificationBuilders.getInstance().buildFStyleNotification(context, extras, fullImage, true, hasThumbnail);
		} else if ("Y".equals(push.getStyle())) {
			notificationBuilder = NotificationBuilders.getInstance().buildYStyleNotification(context, extras, fullImage, true, hasThumbnail);
		} else {
			notificationBuilder = NotificationBuilders.getInstance().buildOtherStyleNotification(context, extras, fullImage, hasThumbnail);
		}

		// 이미지 사이즈 얻기
		final int wh = NotificationBuilders.getInstance().getImageSize(context);

		Bitmap icon = NotificationBuilders.getInstance().getLargeIcon(context, fullImage, hasThumbnail);

		boolean isUseColorLib = NotificationBuilders.getInstance().isUseColorLib(push);
		
		BitmapColors spriteColors = null;
		
		int colorLargeIcon = 0, colorExpandedBg = 0, colorExpandedBgMini = 0, colorTextPrimary = 0;
		
		// With the color library, colors come from the current bitmap and the expanded background
		// reuses the large-icon color; without it only the large-icon color is set and the other
		// colors stay 0.
		if(isUseColorLib){
			spriteColors = new BitmapColors(context, fullImage);

			colorLargeIcon = spriteColors.getLargeIconColor();
			colorTextPrimary = spriteColors.getTextPrimaryColor();
			colorExpandedBgMini = spriteColors.getExpandedBgColor();
			colorExpandedBg = colorLargeIcon;
		}
		else{
			colorLargeIcon = NotificationBuilders.getInstance().getDefaultLargeIconColor(context, isUseColorLib);
		}
		
		// expanded view 설정
		RemoteViews expandedViews = buildRemoteViews();

		// 소형 아이콘 설정
		Bitmap icon_sub = null;

		// Badge 아이콘 Light 수신타입
		if(TMSUtil.isBadgeIconLightType(context))
		{
			if(TMSUtil.isBadgeIconChangeEnabled(context) == false)   // Badge 아이콘 변경안함
				icon_sub = NotificationBuilders.getInstance().getDefaultBadgeIcon(context);
			else           //Badge 아이콘 변경
				icon_sub = NotificationBuilders.getInstance().getLargeIcon(context, fullImage, hasThumbnail);
		} 
		else{             // Badge 아이콘 변경안함
			icon_sub = icon;
		}

		NotificationBuilders.getInstance().bindExpandedViews(context, expandedViews, push, wh, icon_sub, isUseColorLib , colorLargeIcon , colorExpandedBg , colorTextPrimary, colorExpandedBgMini, true);

		NotificationBuilders.getInstance().setLogo(context, expandedViews);

		NotificationBuilders.getInstance().setFullImage(context, expandedViews, fullImage);
				
		// 정지 모드상태 확인
		if (paused) {
			pauseButtonVisible = false;
			expandedViews.setViewVisibility(R.id.notification_imageview_pause, View.GONE);
		} else {
			pauseButtonVisible = true;
			expandedViews.setViewVisibility(R.id.notification_imageview_pause, View.VISIBLE);

			// 정지, 재시작 버튼 인텐트
			Intent pauseIntent = new Intent(context, NotificationAnimatedService.class);
			pauseIntent.putExtras(extras);
			pauseIntent.setAction("NotificationAnimatedService.ACTION_PAUSE_OR_START");
			PendingIntent pendingPauseIntent = PendingIntent.getService(context, 3, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			expandedViews.setOnClickPendingIntent(R.id.notification_relativelayout_pause, pendingPauseIntent);
		}

		// 종료 버튼 인텐트
		Intent closeIntent = new Intent(context, NotificationAnimatedService.class);
		closeIntent.putExtras(extras);
		closeIntent.setAction("NotificationAnimatedService.ACTION_STOP");
		// Request codes 2 and 3 keep the close and pause PendingIntents distinct;
		// FLAG_UPDATE_CURRENT refreshes their extras on every redraw.
		PendingIntent pendingCloseIntent = PendingIntent.getService(context, 2, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		expandedViews.setOnClickPendingIntent(R.id.notification_relativelayout_close, pendingCloseIntent);

		notificationBuilder.setCustomBigContentView(expandedViews);

		// 반복재생 - 1회만 알림
		notificationBuilder.setOnlyAlertOnce(true);
		
		// Only the first shown frame promotes the service to the foreground; handler redraws pass
		// false and just re-notify.
		if (isStartingForeground) {
			this.startForeground(236, notificationBuilder.build());
		}

		// 다크모드 처리를 위해 flag를 추가
		extras.putBoolean("darkModeOn",NotificationBuilders.getInstance().isDarkMode(context));
		this.notificationExtras = extras;

		notificationManager.notify(236 , notificationBuilder.build());
	}

	/**
	 * Posts a builder-made foreground notification under the same id 236 before the first image
	 * has loaded; showNotification later replaces it.
	 */
	private void startForegroundNotification(Bundle extras) {

		NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder notificationBuilder = NotificationBuilders.getInstance().buildForegroundNotification(getApplicationContext(), extras, true, hasThumbnail);
		this.startForeground(236, notificationBuilder.build());
		notificationManager.notify(236 , notificationBuilder.build());

	}

	@Override
	public IBinder onBind(Intent paramIntent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Created here and cleared to null in onDestroy; the handler and callbacks check for null
		// to detect a destroyed service.
		this.bitmapCache = new HashMap<String, Bitmap>();
		this.imageUrls = new ArrayList<String>();

		NotificationAnimatedService.updateHandler = new UpdateNotificationHandler(this);
		this.paused = false;
		this.pauseButtonVisible = true;
		this.frameIndex = 0;
		this.requestQueue = RequestQueueManager.getInstance().newQueue(4);
		this.requestQueue.start();
		
		// Broadcasts badge type 5 to PushReceiver when the service is created; onDestroy sends
		// type 1 with the push extras.
		sendBadgeReset();
		registerConfigurationCallbacks();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		CLog.d("NotificationAnimatedService onDestroy()");
		
		// 배지용 broadcast 전송
		sendBadgeUpdate();
		
		unregisterConfigurationCallbacks();
		
		// 애니메이션 스레드 중지
		if (this.animateThread != null) {
			if (!this.animateThread.isInterrupted()) {
				this.animateThread.interrupt();
			}
			this.animateThread = null;
		}
		
		// 업데이트 핸들러 중지
		if (NotificationAnimatedService.updateHandler != null) {
			// Command 237 goes to the handler before the static reference is cleared.
			NotificationAnimatedService.updateHandler.sendEmptyMessage(237);
			NotificationAnimatedService.updateHandler = null;
		}

		// 이미지벡터제거
		if (this.imageUrls != null) {
			this.imageUrls.clear();
			this.imageUrls = null;
		}

		// 비트맵 캐시 제거
		if (bitmapCache != null) {
			this.bitmapCache.clear();
			this.bitmapCache = null;
		}

		// 번들 제거
		if (this.notificationExtras != null) {
			this.notificationExtras.clear();
			this.notificationExtras = null;
		}
		
		// 리퀘스트 큐 제거
		if (this.requestQueue != null) {
			// The filter accepts every request, so all pending image downloads are cancelled.
			this.requestQueue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> paramAnonymousRequest) {
					return true;
				}
			});
			this.requestQueue = null;
		}



		this.paused = false;
		this.pauseButtonVisible = false;

		// Removes the foreground notification along with the foreground state.
		this.stopForeground(true);
		this.stopSelf();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent, an empty action, missing extras or an empty image list each stop the
		// service and ask not to be restarted.
		if (intent == null) {
			this.stopSelf();
			return START_NOT_STICKY;
		}

		hasThumbnail = intent.getBooleanExtra("EXTRA_KEY_HAS_THUMBNAIL" ,false);
		
		final String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			this.stopSelf();
			return START_NOT_STICKY;
		}
		
		if (intent.getExtras() == null) {
			this.stopSelf();
			return START_NOT_STICKY;
		}
		
		CLog.d("NotificationAnimatedService startId : " + startId + " action : " + action);
		// Each command, including the pause and close taps, parses URLs and frame delay again from
		// the extras it carries.
		this.notificationExtras = intent.getExtras();

	    final PushMsg push = new PushMsg( this.notificationExtras );
		this.imageUrls = parseImageUrls( push );
		if (this.imageUrls.size() == 0) {
			this.stopSelf();
			return START_NOT_STICKY;
		}

		
		// 프레임 딜레이를 얻음
		this.frameDelay = parseFrameDelay( push.frameDelayTime );
		
		// 액션 분기
		if ("NotificationAnimatedService.ACTION_START".equals(action)) {			// 애니메이션 노티피케이션 시작

			// On Android O and later a foreground notification is posted right away, before the
			// first image download completes.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				this.startForegroundNotification(this.notificationExtras);
			}
			this.frameIndex = 0;
			
			// 이미지 실제 url
			String imageUrl = this.imageUrls.get(frameIndex);

			// 첫번째 이미지가 다운로드 완료된 상태인지 확인한다
			Bitmap fullImage = getCachedBitmap(imageUrl);
			// If the first frame is not cached, it is downloaded first; a failure stops the
			// service, and a success caches it, shows it as foreground and starts prefetching the
			// other frames.
			if (fullImage == null) {
				// 전체 이미지 다운로드 시작
				ImageLoader imageLoader = new ImageLoader(this.requestQueue, new BitmapImageCache());
				imageLoader.get(imageUrl, new ImageLoader.ImageListener() {

					@Override
					public void onErrorResponse(VolleyError paramAnonymousVolleyError) {
						CLog.e("onErrorResponse:" + APIManager.getInstance(getApplicationContext()).describeError(paramAnonymousVolleyError));
						stopSelf();
					}

					@Override
					public void onResponse(ImageLoader.ImageContainer paramAnonymousImageContainer, boolean paramAnonymousBoolean) {

						// Volley's ImageLoader may first report a container with no bitmap while
						// the request is still in flight, so these checks wait for the real image.
						if (paramAnonymousImageContainer == null)
							return;

						if (paramAnonymousImageContainer.getBitmap() == null)
							return;

						final Bitmap image = paramAnonymousImageContainer.getBitmap();
						CLog.d("action_start image 0 is cashed " + imageUrl);
						// 이미지 캐싱
						bitmapCache.put(imageUrl, image);
						// 노티피케이션 출력
						showNotification(image, true, notificationExtras);
						// 나머지 이미지 다운로드 시작
						loadImages( imageUrls );
					}
				});
			}
			else {
				// 노티피케이션 출력
				showNotification(fullImage, true, notificationExtras);
			}
		} else if ("NotificationAnimatedService.ACTION_PAUSE_OR_START".equals(action)) {		// 애니메이션 노티피케이션 정지 또는 재시작
			// When paused is false, a tap sets it and starts the animation thread; when it is
			// true, a tap clears it, stops the thread and redraws the current frame with command
			// 3.
			if (paused) {
				paused = false;
				this.stopAnimation();
				sendHandlerMessage(updateHandler, 3);
			} else {
				paused = true;
				this.startAnimation();
			}
		} else {			// 애니메이션 노티피케이션 종료
			this.stopSelf();
		}
		
		return START_NOT_STICKY;
	}

	/***	이미지 로더 		***/
	private void loadImages(List<String> imageUrls) {
		// Queues a download for each non-empty URL not yet cached; failures are only logged, so
		// missing frames are skipped by the animation and retried after a stop.
		int imageCount = imageUrls.size();
		for (int i = 0 ; i < imageCount ; i++) {
			String imageUrl = imageUrls.get(i);
			if (TextUtils.isEmpty(imageUrl)) {
				continue;
			}
			
			if (bitmapCache.containsKey(imageUrl)) {
				continue;
			}

			int finalI = i;
			ImageLoader imageLoader = new ImageLoader(this.requestQueue, new BitmapImageCache());
			imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
				
				@Override
				public void onErrorResponse(VolleyError paramAnonymousVolleyError) {
					CLog.e("onErrorResponse:" + APIManager.getInstance(getApplicationContext()).describeError(paramAnonymousVolleyError));
				}
				
				@Override
				public void onResponse(ImageLoader.ImageContainer paramAnonymousImageContainer, boolean paramAnonymousBoolean) {
					
					if (paramAnonymousImageContainer == null)
						return;
					
					if (paramAnonymousImageContainer.getBitmap() == null)
						return;

					final Bitmap image = paramAnonymousImageContainer.getBitmap();
					CLog.d("requestImageList() image " + finalI + " loading is complete " + imageUrl);

					//이미지 캐싱
					bitmapCache.put(imageUrl, image);
				}
			});
		}
	}
	
	/***		애니메이션 쓰레드		***/
	class AnimateThread extends Thread {
		private UpdateNotificationHandler updateHandler;
		
		public AnimateThread(UpdateNotificationHandler handler) {
			this.updateHandler = handler;
		}
		
		public void run()
		{
			super.run();
			
			try {
				// The loop runs only while the service still points at a non-interrupted thread,
				// so stopAnimation ends it by interrupting and clearing the field.
				while ((NotificationAnimatedService.this.animateThread != null) && (!NotificationAnimatedService.this.animateThread.isInterrupted())) {
					NotificationAnimatedService.this.frameIndex = NotificationAnimatedService.this.nextFrameIndex();
					String imageUrl = (String) NotificationAnimatedService.this.imageUrls.get(NotificationAnimatedService.this.frameIndex);

					// 현재 이미지가 다운로드 완료되었는지 확인한다
		        	Bitmap fullImage = getCachedBitmap(imageUrl);
		        	// Frames not downloaded yet are skipped by advancing again, with no sleep,
		        	// until a cached one is found.
		        	if (fullImage == null) {
			            do {
			                NotificationAnimatedService.this.frameIndex = NotificationAnimatedService.this.nextFrameIndex();
			                imageUrl = (String) NotificationAnimatedService.this.imageUrls.get(NotificationAnimatedService.this.frameIndex);
							fullImage = getCachedBitmap(imageUrl);
						} while (fullImage == null);
		            }
		        	
		        	// 인덱스가 0에 도달했는지 확인한다
					if (NotificationAnimatedService.this.frameIndex == 0) {
						NotificationAnimatedService.this.paused = false;
						sendHandlerMessage(updateHandler, 3);
						this.interrupt();
						return;
					}
					
					// 이미지 업데이트
					sendHandlerMessage(updateHandler, 1);
					// 쓰레드 일시정지
					Thread.sleep(NotificationAnimatedService.this.frameDelay);
				}
			} catch (InterruptedException e) {
				CLog.i("animateThread is stopped");
				sendHandlerMessage(updateHandler, 4);
			}
		}
	}
	
	/***		업데이트 핸들러		***/
	class UpdateNotificationHandler extends Handler {
		
		/**
		 * Holds the service weakly; once it is collected, messages are ignored.
		 */
		private final WeakReference<NotificationAnimatedService> serviceRef;
		
		public UpdateNotificationHandler(NotificationAnimatedService service) {
			this.serviceRef = new WeakReference<NotificationAnimatedService>(service);
		}
		
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			NotificationAnimatedService service = this.serviceRef.get();
			if (service == null)
				return;
			
			// After onDestroy has cleared the lists, queued messages do nothing.
			if (imageUrls == null)
				return;
			
			if (bitmapCache == null)
				return;
			
			String image = imageUrls.get(frameIndex);
			int command = msg.what;
			
			CLog.d("UpdateNotificationHandler " + frameIndex + " command : " + command + " url : " + image);
			switch (command) {
			case 237:
				this.removeMessages(237);
				break;
			// Commands 1 and 3 redraw the current frame from the cache without touching the
			// foreground state.
			case 1:
			case 3:
				Bitmap fullImage = getCachedBitmap(image);
				showNotification(fullImage, false, notificationExtras);
				break;
			// Command 4 follows an interrupted thread: it clears paused, drops the thread and
			// retries downloads when fewer bitmaps are cached than URLs are listed.
			case 4:
				paused = false;
				stopAnimation();
				if (imageUrls.size() != bitmapCache.size()) {
					loadImages(imageUrls);
				}
				break;
			default:	// nothing
				break;
			}
		}
	}
	
	/**
	 * Returns null both when the cache has been torn down and when the URL has not been
	 * downloaded.
	 */
	private Bitmap getCachedBitmap(String url) {
		if (bitmapCache == null)
			return null;

		return bitmapCache.containsKey(url) ? bitmapCache.get(url) : null;
	}

	private void sendHandlerMessage(Handler handler, int command) {
		Message message = handler.obtainMessage();
		message.what = command;
		handler.sendMessage(message);
	}

	// 잔여 배지 초기화
	private void sendBadgeReset() {
		Intent resetIntent = new Intent(getApplicationContext(), PushReceiver.class);
		resetIntent.setAction("pushreceiver.badge.action");
		resetIntent.putExtra("pushreceiver.badge.type", 5);
		sendBroadcast(resetIntent);
	}
	
	private void sendBadgeUpdate() {
		Intent resetIntent = new Intent(getApplicationContext(), PushReceiver.class);
		resetIntent.setAction("pushreceiver.badge.action");
		resetIntent.putExtra("pushreceiver.badge.type", 1);
		resetIntent.putExtras(notificationExtras);
		sendBroadcast(resetIntent);
	}
	
	/**
	 * Stops any running thread first, so at most one animation thread is referenced at a time.
	 */
	private void startAnimation() {
		stopAnimation();
		
		animateThread = new AnimateThread(updateHandler);
		animateThread.start();
		CLog.i("animateThread is started");
	}
	
	private void stopAnimation() {
		if (animateThread == null) {
			return;
		}
		
		if (!animateThread.isInterrupted()) {
			animateThread.interrupt();
		}
		animateThread = null;
	}

	/**
	 * 9.0 다크모드 처리를 위하여 이를 감지하는 listener를 설정한다
	 */
	private void registerConfigurationCallbacks(){
		// Only on API level P exactly; other versions get neither the callback nor the night
		// layout in buildRemoteViews.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
			this.configurationCallbacks = createConfigurationCallbacks();
			this.registerComponentCallbacks(this.configurationCallbacks);
		}
	}

	private void unregisterConfigurationCallbacks(){
		// 핸들러 제거
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
			try{
				// Uses the same P-only guard as registration; any exception from unregistering is
				// ignored.
				this.unregisterComponentCallbacks(this.configurationCallbacks);
				this.configurationCallbacks = null;
			}catch (Exception ignore){}
		}
	}

	private ComponentCallbacks createConfigurationCallbacks() {
		return new ComponentCallbacks() {
			@Override
			public void onConfigurationChanged(Configuration configuration) {
				if (imageUrls == null) {
					return;
				}
				// Redraws the current frame only when its bitmap is cached and the dark-mode state
				// differs from the "darkModeOn" flag saved at the last drawing.
				String imageUrl = imageUrls.get(frameIndex);
				if(TextUtils.isEmpty(imageUrl)) {
					return;
				}

				final Bitmap newFullImage = getCachedBitmap(imageUrl);

				if (newFullImage == null) {
					return;
				}

				// 노티피케이션 배경 변경
				if(notificationExtras == null){
					return;
				}

				// 변경이 없는 콜백은 무시
				boolean before = notificationExtras.getBoolean("darkModeOn");
				if(NotificationBuilders.getInstance().isDarkMode(getApplicationContext()) == before){
					return;
				}

				CLog.d("refresh notification for darkMode");
				showNotification(newFullImage, false, notificationExtras);
			}

			@Override
			public void onLowMemory() {}
		};
	}

	/**
	 * Uses the night variant of the expanded layout only on API level P with dark mode on; every
	 * other case uses the regular layout.
	 */
	private RemoteViews buildRemoteViews(){
		// expanded view 설정
		RemoteViews expandedViews = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded);

		//	안드로이드 9.0 다크모드 처리
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
			// 다크모드 여부
			if(NotificationBuilders.getInstance().isDarkMode(getApplicationContext())){
				expandedViews = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded_night);
			}
		}
		return expandedViews;
	}

}
