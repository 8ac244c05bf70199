/*
 * Keeps one merged set of page rules, indexed by layout and then page name, and keeps it in step
 * across the app's processes. The rules are built from the default policy in the PolicyRequest,
 * overlaid with a policy stored as Base64-encoded protobuf in multi-process SharedPreferences.
 * Only the process whose name equals the package name owns a PolicyUpdater; other processes send
 * it update requests by internal broadcast and reload the stored policy when it announces one.
 * publishPolicy runs on the io thread: it persists, applies, reloads cached page preferences, then
 * broadcasts. The `loaded` condition makes readers wait while applyConfig swaps in a new policy.
 */
package app.policy.manager;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.policy.debug.AdConfigurationActivity;
import com.zenralix.policy.impl.PolicyUpdater;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.policy.prefs.PolicyManager;
import app.policy.prefs.PolicyPreferences;
import app.policy.prefs.PolicyRequest;
import app.page.model.Page;
import app.page.model.PolicyData;
import app.common.util.SystemPolicyUtils;

public class PolicyManagerImpl extends PolicyManager {
	private static final String ACTION_INTERNAL_POLICY_UPDATE_REQUEST = "action_internal_policy_update_request";
	private static final String ACTION_INTERNAL_OVERRIDES_CHANGE = "action_internal_overrides_change";
	private static final String ACTION_INTERNAL_POLICY_UPDATE = "action_internal_policy_update";
	private static final String ACTION_POLICY_CHANGE = "action_policy_change";
	private static final String KEY_POLICY = "key_policy";
	private static final String KEY_POLICY_UPDATE_TIME = "key_policy_update_time";
	/**
	 * Background thread whose looper runs publishPolicy and every receiver registered through
	 * registerInternalReceiver, so those steps never overlap each other.
	 */
	public final HandlerThread ioThread = new HandlerThread("Policy.io");
	public final Handler ioHandler;
	public Context context;
	public boolean isMainProcess;
	public final Handler mainHandler;
	public PolicyRequest config;
	/**
	 * Layout name to page name to Page. Replaced as a whole by setPolicy rather than edited in
	 * place.
	 */
	public Map<String, Map<String, Page>> rules;
	public long version;
	/**
	 * Closed by applyConfig and opened again by setPolicy or a failed save, so getRules and
	 * getLastUpdate never see a half-applied config.
	 */
	public final ConditionVariable loaded;
	/**
	 * One CachedPreferences per page name; every access locks on this map itself.
	 */
	public final Map<String, CachedPreferences> pages;
	public final PrefStore prefStore;
	public boolean strictVerifyMode;
	public boolean disableAndroidId;
	/**
	 * True only in the process named after the package; decides whether this instance updates
	 * directly or forwards requests by broadcast.
	 */
	public boolean updaterEnabled;
	public CachedPreferences defaultPrefs;
	public final PolicyUpdater updater;
	/**
	 * Held in a field because SharedPreferences keeps its listeners only weakly.
	 */
	public final SharedPreferences.OnSharedPreferenceChangeListener pageListener = (preferences, key) -> onDefaultPrefChanged(preferences, key);

	public PolicyManagerImpl(Context context, PolicyRequest config) {
		super();
		// Assigned first because the constructor registers it at the end, after the policy and
		// default page are ready.
		this.overridesReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context receiverContext, Intent intent) {
				String page = intent.getStringExtra("page");
				if(TextUtils.isEmpty(page)) {
					return;
				}
				// Changes made by this process itself are already applied
				if(intent.getIntExtra("pid", 0) == Process.myPid()) {
					return;
				}
				CachedPreferences preferences;
				// Only the lookup is under the pages lock; refresh runs after it is released.
				synchronized(PolicyManagerImpl.pagesOf(PolicyManagerImpl.this)) {
					preferences = (CachedPreferences) PolicyManagerImpl.pagesOf(PolicyManagerImpl.this).get(page);
				}
				if(preferences != null) {
					preferences.refresh();
				}
			}
		};

		this.matrixListener = (preferences, key) -> onMatrixPrefChanged(preferences, key);
		this.context = context;
		this.isMainProcess = SystemPolicyUtils.isMainProcess(this.context);
		this.config = config;
		// Offline mode from the request also gates debug logging and the debug notification.
		SystemPolicyUtils.setDebugMode(this.context, config.isOfflineAllowed());
		this.prefStore = new PrefStore(context.getApplicationContext(), "sp_policy_manager");
		this.pages = new HashMap<>();
		this.rules = new HashMap<>();
		// Unlike isMainProcess, this check compares the process name with the package name
		// directly and never changes later.
		this.updaterEnabled = PolicyManagerImpl.isMainProcessOf(this.context);
		this.loaded = new ConditionVariable(false);
		// The thread must be started before getLooper, which waits for the looper to exist.
		this.ioThread.start();
		this.ioHandler = new Handler(this.ioThread.getLooper());
		this.mainHandler = new Handler(Looper.getMainLooper());
		// The rules must be in place before any page preferences are created, and setPolicy opens
		// `loaded` for the first time.
		this.setPolicy(this.loadStoredPolicy());
		// The default page's flags are read once here; later changes arrive through pageListener.
		this.defaultPrefs = (CachedPreferences) this.getPreferences("page_default");
		this.defaultPrefs.registerOnSharedPreferenceChangeListener(this.pageListener);
		this.strictVerifyMode = this.defaultPrefs.getBoolean("strict_verify_mode", false);
		SystemPolicyUtils.setStrictVerifyMode(this.context, this.strictVerifyMode);
		this.logDebug("PolicyManagerImpl setStrictVerifyMode:" + this.strictVerifyMode);
		this.disableAndroidId = this.defaultPrefs.getBoolean("disable_android_id", false);
		SystemPolicyUtils.setDisableAndroidId(this.context, this.disableAndroidId);
		this.logDebug("PolicyManagerImpl setDisableAndroidID:" + this.disableAndroidId);
		if(this.updaterEnabled) {
			// Other processes forward their update requests to this process
			this.registerInternalReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context receiverContext, Intent intent) {
					// Malformed or missing arrays still lead to an update, with an empty header
					// map instead of null.
					Map<String, String> headers = new HashMap<>();
					String[] keys = intent.getStringArrayExtra("keys");
					String[] values = intent.getStringArrayExtra("values");
					if(keys != null && values != null && keys.length == values.length) {
						for(int i = 0; i < keys.length; ++i) {
							headers.put(keys[i], values[i]);
						}
					}

					PolicyManagerImpl.this.setHeaders(headers);
				}
			}, new IntentFilter(ACTION_INTERNAL_POLICY_UPDATE_REQUEST));
			this.updater = new PolicyUpdater(context, config, this, this.prefStore);
			// Listens to a separate preference file; see onMatrixPrefChanged.
			this.context.getApplicationContext().getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS)
					.registerOnSharedPreferenceChangeListener(this.matrixListener);
			this.showDebugNotification();
		}
		else {
			// Reload the policy stored by the updating process
			this.registerInternalReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context receiverContext, Intent intent) {
					// Runs on the io thread. loadStoredPolicy never returns null, so the stored
					// version always replaces the default one here.
					PolicyData policyData = PolicyManagerImpl.readStoredPolicy(PolicyManagerImpl.this);
					PolicyManagerImpl.applyPolicy(PolicyManagerImpl.this, policyData);
					PolicyManagerImpl.refreshPagesOf(PolicyManagerImpl.this);
				}
			}, new IntentFilter(ACTION_INTERNAL_POLICY_UPDATE));
			this.updater = null;
		}

		// Registered in every process, so each one hears page override changes made by the others.
		this.registerInternalReceiver(this.overridesReceiver, new IntentFilter(ACTION_INTERNAL_OVERRIDES_CHANGE));
	}

	private void registerInternalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		PolicyManagerImpl.registerInternalReceiver(this.context, receiver, filter, this.ioHandler);
	}

	// Registers a receiver for broadcasts sent between the processes of this app only
	public static void registerInternalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// 4 == Context.RECEIVER_NOT_EXPORTED
			context.registerReceiver(receiver, filter, null, handler, 4);
		}
		else {
			// Below API 33 only senders holding the app's signature permission are heard
			context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", handler);
		}
	}

	public final BroadcastReceiver overridesReceiver;

	/**
	 * Covers an instance that started outside the main process but is later reported as main: it
	 * requests one update with no headers and then stops checking.
	 */
	private void onMatrixPrefChanged(SharedPreferences preferences, String key) {
		if(!this.isMainProcess) {
			if(SystemPolicyUtils.isMainProcess(this.context)) {
				this.setHeaders(null);
				this.isMainProcess = true;
			}
		}
	}

	public final SharedPreferences.OnSharedPreferenceChangeListener matrixListener;

	/**
	 * An empty key, as sent when the file is cleared, rereads both flags. Each changed flag is
	 * pushed to SystemPolicyUtils.
	 */
	private void onDefaultPrefChanged(SharedPreferences preferences, String key) {
		boolean previousStrictVerifyMode = this.strictVerifyMode;
		if(TextUtils.isEmpty(key) || TextUtils.equals(key, "strict_verify_mode")) {
			this.strictVerifyMode = this.defaultPrefs.getBoolean("strict_verify_mode", false);
		}

		boolean previousDisableAndroidId = this.disableAndroidId;
		if(TextUtils.isEmpty(key) || TextUtils.equals(key, "disable_android_id")) {
			this.disableAndroidId = this.defaultPrefs.getBoolean("disable_android_id", false);
		}

		boolean currentStrictVerifyMode = this.strictVerifyMode;
		if(currentStrictVerifyMode != previousStrictVerifyMode || this.disableAndroidId != previousDisableAndroidId) {
			// An update is requested only when a flag goes from true to false. For example, strict
			// true to false gives true, while false to true gives false; a disable_android_id
			// change from true to false then ORs in true.
			boolean requestUpdate = previousStrictVerifyMode;
			if(currentStrictVerifyMode != previousStrictVerifyMode) {
				SystemPolicyUtils.setStrictVerifyMode(this.context, currentStrictVerifyMode);
				this.logDebug("PolicyManagerImpl onSharedPreferenceChanged setStrictVerifyMode:" + this.strictVerifyMode);
			}
			else {
				requestUpdate = false;
			}

			boolean currentDisableAndroidId = this.disableAndroidId;
			if(currentDisableAndroidId != previousDisableAndroidId) {
				requestUpdate |= previousDisableAndroidId;
				SystemPolicyUtils.setDisableAndroidId(this.context, currentDisableAndroidId);
				this.logDebug("PolicyManagerImpl onSharedPreferenceChanged setDisableAndroidID:" + this.disableAndroidId);
			}

			// Only the updater process acts; other processes just apply the new flag values
			// locally.
			if(this.updaterEnabled && requestUpdate) {
				this.setHeaders(null);
			}
		}
	}

	public static boolean isMainProcessOf(Context context) {
		return TextUtils.equals(context.getPackageName(), PolicyManagerImpl.getCurrentProcessName(context));
	}

	/**
	 * API 28 and later ask the platform directly; older versions search the running process list
	 * and then /proc.
	 */
	public static String getCurrentProcessName(Context context) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return Application.getProcessName();
		}

		return PolicyManagerImpl.getProcessName(context);
	}

	public static PolicyData readStoredPolicy(PolicyManagerImpl policyManagerImpl) {
		return policyManagerImpl.loadStoredPolicy();
	}

	public static void applyPolicy(PolicyManagerImpl policyManagerImpl, PolicyData policyData) {
		policyManagerImpl.setPolicy(policyData);
	}

	public void logDebug(String msg) {
		if(this.config != null) {
			if(this.config.isOfflineAllowed()) {
				Log.d("PolicyDebug", msg);
			}
		}
	}

	public static void refreshPagesOf(PolicyManagerImpl policyManagerImpl) {
		policyManagerImpl.refreshPages();
	}

	/**
	 * Reloads every cached page so that it reads values under the rules just applied. Called after
	 * setPolicy.
	 */
	public final void refreshPages() {
		synchronized(this.pages) {
			for(CachedPreferences preferences : this.pages.values()) {
				preferences.load();
			}
		}
	}

	public static ConditionVariable loadedOf(PolicyManagerImpl policyManagerImpl) {
		return policyManagerImpl.loaded;
	}

	public Handler getMainHandler() {
		return this.mainHandler;
	}

	public static boolean persistPolicy(PolicyManagerImpl policyManagerImpl, PolicyData policyData) {
		return policyManagerImpl.savePolicy(policyData);
	}

	@Override
	public long getLastUpdate() {
		// Blocks while a new config is being applied.
		this.loaded.block();
		return this.version;
	}

	public Context getContext() {
		return this.context;
	}

	public static PolicyRequest assignConfig(PolicyManagerImpl policyManagerImpl, PolicyRequest config) {
		policyManagerImpl.config = config;
		return config;
	}

	public static PolicyRequest configOf(PolicyManagerImpl policyManagerImpl) {
		return policyManagerImpl.config;
	}

	public static String getProcessName(Context context) {
		try {
			// A null list or any other failure falls through to reading /proc.
			List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses();
			int pid = Process.myPid();
			for(ActivityManager.RunningAppProcessInfo info : processes) {
				if(info.pid == pid) {
					return info.processName;
				}
			}
		}
		catch(Throwable e) {
		}

		return PolicyManagerImpl.readProcessNameFromProc(context);
	}

	public static Map pagesOf(PolicyManagerImpl policyManagerImpl) {
		return policyManagerImpl.pages;
	}

	public static void showDebugNotificationOf(PolicyManagerImpl policyManagerImpl) {
		policyManagerImpl.showDebugNotification();
	}

	/**
	 * Default pages go in first, then stored pages overwrite entries with the same layout and
	 * name. For example, default a/x plus stored a/x and b/y gives a→{x: stored} and b→{y:
	 * stored}.
	 */
	public final void setPolicy(PolicyData policyData) {
		Map<String, Map<String, Page>> newRules = new HashMap<>();
		// With no default policy the starting version is 0.
		PolicyData defaultPolicy = this.config.getPolicyManager();
		long newVersion;
		if(defaultPolicy != null) {
			for(Page page : defaultPolicy.pages) {
				Map<String, Page> layoutRules = newRules.get(page.layout);
				if(layoutRules == null) {
					layoutRules = new HashMap<>();
					newRules.put(page.layout, layoutRules);
				}

				layoutRules.put(page.name, page);
			}

			newVersion = defaultPolicy.version;
		}
		else {
			newVersion = 0L;
		}

		// Stored policy entries override the default ones unless a refresh is forced
		if(!this.config.isForceRefresh() && policyData != null) {
			for(Page page : policyData.pages) {
				Map<String, Page> layoutRules = newRules.get(page.layout);
				if(layoutRules == null) {
					layoutRules = new HashMap<>();
					newRules.put(page.layout, layoutRules);
				}

				layoutRules.put(page.name, page);
			}

			// When a stored policy is used, its version wins even if it has no pages.
			newVersion = policyData.version;
		}

		this.version = newVersion;
		this.rules = newRules;
		// Opened only after both fields are set, so blocked readers wake to a complete policy.
		this.loaded.open();
	}

	@Override
	public void applyConfig(PolicyRequest config) {
		// The config is swapped and publishPolicy queued on the main thread. Publishing then
		// happens on the io thread while readers wait on `loaded`.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				PolicyManagerImpl.loadedOf(PolicyManagerImpl.this).close();
				PolicyManagerImpl.assignConfig(PolicyManagerImpl.this, config);
				PolicyManagerImpl.this.publishPolicy(PolicyManagerImpl.configOf(PolicyManagerImpl.this).getPolicyManager());
				PolicyManagerImpl.showDebugNotificationOf(PolicyManagerImpl.this);
			}
		};
		// Already on the main thread, so it runs at once; otherwise it is posted there.
		if(Thread.currentThread() == this.mainHandler.getLooper().getThread()) {
			runnable.run();
			return;
		}

		this.mainHandler.post(runnable);
	}

	public Handler getIoHandler() {
		return this.ioHandler;
	}

	public static Context contextOf(PolicyManagerImpl policyManagerImpl) {
		return policyManagerImpl.context;
	}

	/**
	 * Any decoding or parsing failure yields a fresh PolicyData, so callers never get null.
	 */
	public final PolicyData loadStoredPolicy() {
		try {
			return PolicyData.parseFrom(Base64.decode(this.prefStore.getPrefs().getString(KEY_POLICY, ""), 0));
		}
		catch(Throwable e) {
			return new PolicyData();
		}
	}

	/**
	 * Created lazily; later calls for the same page return the same instance.
	 */
	@Override
	public PolicyPreferences getPreferences(String page) {
		synchronized(this.pages) {
			CachedPreferences preferences = this.pages.get(page);
			if(preferences == null) {
				preferences = new CachedPreferences(this, page);
				this.pages.put(page, preferences);
			}

			return preferences;
		}
	}

	public boolean isDisableAndroidId() {
		return this.disableAndroidId;
	}

	public long getPolicyUpdateTime() {
		return this.prefStore.getPrefs().getLong(KEY_POLICY_UPDATE_TIME, 0);
	}

	/**
	 * An unknown layout gets a new empty map that is not stored; a known layout returns the live
	 * map held in rules.
	 */
	public Map<String, Page> getRules(String layout) {
		this.loaded.block();
		Map<String, Page> layoutRules = this.rules.get(layout);
		if(layoutRules == null) {
			layoutRules = new HashMap<>();
		}

		return layoutRules;
	}

	public boolean isStrictVerifyMode() {
		return this.strictVerifyMode;
	}

	public final boolean savePolicy(PolicyData policy) {
		// Returning false for an equal version means a republish of the current version writes
		// nothing.
		if(policy == null || this.version == policy.version) {
			return false;
		}

		// commit writes synchronously on the io thread, so other processes that reload after the
		// broadcast find the new data.
		this.prefStore.getPrefs().edit()
				.putString(KEY_POLICY, Base64.encodeToString(MessageNano.toByteArray(policy), 0))
				.putLong(KEY_POLICY_UPDATE_TIME, System.currentTimeMillis()).commit();
		// Drops the cached handle, so the next getPrefs asks the context for the file again.
		this.prefStore.reset();
		return true;
	}

	/**
	 * Carries this pid so the overrides receiver in this same process ignores it.
	 */
	public void broadcastOverrideChange(String page) {
		Intent intent = new Intent(ACTION_INTERNAL_OVERRIDES_CHANGE);
		intent.putExtra("page", page);
		intent.putExtra("pid", Process.myPid());
		intent.setPackage(this.context.getPackageName());
		this.context.sendBroadcast(intent);
	}

	/**
	 * The updater process calls the updater directly. Others broadcast headers as parallel key and
	 * value arrays in map iteration order.
	 */
	@Override
	public void setHeaders(@Nullable Map<String, String> headers) {
		if(this.updaterEnabled) {
			this.updater.setHeaders(headers);
			return;
		}

		Intent intent = new Intent(ACTION_INTERNAL_POLICY_UPDATE_REQUEST);
		intent.setPackage(this.context.getPackageName());
		// A null or empty map adds no extras, and the receiver turns that into an empty map.
		if(headers != null && headers.size() > 0) {
			String[] keys = new String[headers.size()];
			String[] values = new String[headers.size()];
			int index = 0;
			for(Map.Entry<String, String> entry : headers.entrySet()) {
				keys[index] = entry.getKey();
				values[index] = entry.getValue();
				++index;
			}

			intent.putExtra("keys", keys);
			intent.putExtra("values", values);
		}

		this.context.sendBroadcast(intent);
	}

	@SuppressLint("ApplySharedPref")
	public void publishPolicy(PolicyData policy) {
		this.ioHandler.post(new Runnable() {
			@Override
			public void run() {
				// An unchanged or null policy just releases the readers held by applyConfig.
				if(!PolicyManagerImpl.persistPolicy(PolicyManagerImpl.this, policy)) {
					PolicyManagerImpl.loadedOf(PolicyManagerImpl.this).open();
					return;
				}

				// Applies and reloads pages locally before telling other processes, which then
				// reload from the committed prefs.
				PolicyManagerImpl.applyPolicy(PolicyManagerImpl.this, policy);
				PolicyManagerImpl.refreshPagesOf(PolicyManagerImpl.this);
				Intent intent = new Intent();
				intent.setAction(ACTION_INTERNAL_POLICY_UPDATE);
				intent.setPackage(PolicyManagerImpl.contextOf(PolicyManagerImpl.this).getPackageName());
				// Notify listeners once every internal receiver has reloaded the policy
				PolicyManagerImpl.contextOf(PolicyManagerImpl.this).sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
					@Override
					public void onReceive(Context receiverContext, Intent resultIntent) {
						Intent changeIntent = new Intent();
						changeIntent.setAction(ACTION_POLICY_CHANGE);
						changeIntent.setPackage(receiverContext.getPackageName());
						receiverContext.sendBroadcast(changeIntent);
					}
				}, null, 0, null, null);
			}
		});
	}

	/**
	 * Shown only in offline mode: an ongoing notification with id 1 that opens
	 * AdConfigurationActivity. Android O and later also need a channel created before posting.
	 */
	public final void showDebugNotification() {
		if(this.config.isOfflineAllowed()) {
			NotificationManager notificationManager = (NotificationManager)this.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
			Intent intent = new Intent(this.getContext(), AdConfigurationActivity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(this.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationManager.createNotificationChannel(new NotificationChannel("1001", "test", NotificationManager.IMPORTANCE_LOW));
				Notification notification = new Notification.Builder(this.getContext()).setChannelId("1001").setContentTitle("测试策略")
						.setContentIntent(contentIntent).setContentText("添加本地测试策略").setAutoCancel(false)
						.setSmallIcon(android.R.drawable.btn_radio).build();
				// FLAG_NO_CLEAR keeps the notification from being swiped away or cleared.
				notification.flags |= Notification.FLAG_NO_CLEAR;
				notificationManager.notify(1, notification);
			}
			else {
				notificationManager = (NotificationManager)this.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getContext())
						.setSmallIcon(android.R.drawable.btn_radio).setContentTitle("测试策略").setContentText("添加本地测试策略").setAutoCancel(false)
						.setDefaults(Notification.DEFAULT_ALL);
				builder.setContentIntent(contentIntent);
				Notification notification = builder.build();
				notification.flags |= Notification.FLAG_NO_CLEAR;
				notificationManager.notify(1, notification);
			}
		}
	}

	// Reads the current process name from /proc/<pid>/cmdline, falling back to the package name
	public static String readProcessNameFromProc(Context context) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
			StringBuilder builder = new StringBuilder();
			int read;
			// Stops at the first NUL byte or at end of file, since cmdline separates its arguments
			// with NUL. ISO-8859-1 maps each byte to one char.
			while((read = reader.read()) > 0) {
				builder.append((char)read);
			}

			return builder.toString();
		}
		catch(Exception e) {
			return context.getPackageName();
		}
		finally {
			if(reader != null) {
				try {
					reader.close();
				}
				catch(IOException e) {
				}
			}
		}
	}

	/**
	 * Lazily opens one named multi-process preference file. It is synchronized because both the io
	 * thread and callers of getPolicyUpdateTime use it.
	 */
	public static class PrefStore {
		public final Context context;
		public SharedPreferences prefs;
		public final String name;

		public PrefStore(Context context, String name) {
			super();
			this.context = context;
			this.name = name;
		}

		public synchronized SharedPreferences getPrefs() {
			if(this.prefs == null) {
				this.prefs = this.context.getSharedPreferences(this.name, Context.MODE_MULTI_PROCESS);
			}

			return this.prefs;
		}

		/**
		 * The next getPrefs call fetches the file from the context again.
		 */
		public synchronized void reset() {
			this.prefs = null;
		}
	}
}
