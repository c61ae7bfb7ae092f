/*
 * Bundles fourteen task continuations into one class. Each constructor stores a fixed kind number
 * and the object that step needs, and onContinue switches on that kind once the preceding Task
 * ends. The steps store an access token, chain further tasks onto SDK calls, record ping results,
 * and store or fall back on remote config. Others arm an init retry timer, fill a session start
 * request from a saved bundle, bind the notification service, and report outcomes to callbacks. A
 * Throwable from any branch, checked or not, is rethrown unchanged through sneakyThrow.
 */
package app.continuation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.h0_2$a;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.sdk.m0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;
import com.anchorfree.sdk.v_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import auth.AuthToken;
import auth.Credentials;
import callback.Callback;
import callback.CompletionCallback;
import config.RemoteConfig;
import connection.StartResult;
import core.ConfigUpdatedEvent;
import core.NotificationContinuation;
import core.NotificationServiceBinder;
import core.PingTracker;
import core.SdkContinuation;
import core.SdkInitializer;
import core.SessionContinuation;
import core.TransportFactories;
import errors.ServiceBindException;
import errors.VpnException;
import logging.Logger;
import sdkjson.JsonFactory;
import serializer.JsonConverter;
import service.ServiceHolder;
import session.SessionBundle;
import session.SessionInfo;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import util.Preconditions;

import java.util.concurrent.TimeUnit;

/**
 * The kind is fixed by whichever constructor is used, so each instance runs only one branch of
 * onContinue. Each branch casts arg without checking, so arg must be the type its constructor
 * accepts.
 */
public final class ConnectTaskContinuation implements Continuation {
    /**
     * Selects the switch branch: kinds 0 to 12 have their own case, and kind 13 falls to default.
     */
    public final int kind;
    /**
     * The object bound at construction; its runtime type depends on kind.
     */
    public final Object arg;

    @Override
    public final Object onContinue(Task task) {
        // Wraps the whole switch so that errors, including the one rethrown from task.getError(),
        // can leave onContinue without a throws clause.
        try {
            switch (kind) {
                case 0:
                    RemoteConfigApi api = (RemoteConfigApi) arg;
                    TokenStorage storage = api.tokenStorage;
                    AuthToken token = (AuthToken) task.getResult();
                    // The token result must be non-null; if checkNotNull fails, that failure
                    // propagates through the catch below.
                    Preconditions.checkNotNull(token);
                    String tokenValue = token.getValue();
                    com.anchorfree.sdk.a_2 prefsStorage = (com.anchorfree.sdk.a_2) storage;
                    r_2.a_2 editor = prefsStorage.a.c();
                    String keySuffix = prefsStorage.b;
                    // With a non-empty suffix the key is the base key, a dot and the suffix; for
                    // example, suffix "work" gives the base key followed by ".work". A null or
                    // empty suffix uses the base key alone, so storages with different suffixes
                    // keep separate tokens.
                    String tokenKey = !TextUtils.isEmpty(keySuffix)
                            ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", keySuffix)
                            : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
                    s_2.b_2 tokenEditor = (s_2.b_2) editor;
                    tokenEditor.c(tokenKey, tokenValue);
                    tokenEditor.a();
                    ((com.anchorfree.sdk.j_2) api.tokenObserver).d();
                    // Returns the same token so the next continuation in the chain receives it
                    // unchanged.
                    return token;
                case 1:
                    Credentials credentialsResult = (Credentials) arg;
                    // A faulted task's error is rethrown so the chain stays failed. Otherwise the
                    // bound credentials are returned, and a cancelled task is not faulted, so it
                    // also yields them.
                    if (task.isFaulted()) {
                        throw task.getError();
                    } else {
                        return credentialsResult;
                    }
                case 2:
                    com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2) arg;
                    // Exactly these two states are handed to SdkContinuation for the chained step.
                    com.anchorfree.vpnsdk.vpnservice.j_2[] states = {com.anchorfree.vpnsdk.vpnservice.j_2.IDLE,
                            com.anchorfree.vpnsdk.vpnservice.j_2.ERROR};
                    // The returned value is the Task produced by chaining SdkContinuation onto
                    // sdk.b.c() on Task.EXECUTOR, not a plain result.
                    return sdk.b
                            .c()
                            .continueWithTask(
                                    new SdkContinuation(states),
                                    Task.EXECUTOR,
                                    null
                            );
                case 3:
                    com.anchorfree.sdk.h_2 transportSdk = (com.anchorfree.sdk.h_2) arg;
                    // The finished task itself is passed into SessionContinuation so that step can
                    // read its outcome; the step runs on transportSdk.i.
                    return transportSdk.g
                            .c()
                            .continueWith(new SessionContinuation(transportSdk, task), transportSdk.i, null);
                case 4:
                    PingTracker tracker = (PingTracker) arg;
                    // Only a non-null result replaces the stored PingResult, so a null result
                    // keeps the previous one; the task's result is returned either way.
                    if (task.getResult() != null) {
                        tracker.result = (PingTracker.PingResult) task.getResult();
                    }
                    return task.getResult();
                case 5:
                    RemoteConfigLoader loader = (RemoteConfigLoader) arg;
                    RemoteConfig config = (RemoteConfig) task.getResult();
                    // A null config or any code other than 200 counts as failure. The repository's
                    // stored config is used, and if none is stored an empty config with code 200
                    // is built, so this branch never returns null.
                    if (config == null || config.code != 200) {
                        RemoteConfigLoader.g.debug(task.getError(), "loadConfig carrier: %s got config error %s", loader.c);
                        config = loader.d.b();
                        if (config == null) {
                            config = new RemoteConfig("", 200);
                        }
                    } else {
                        RemoteConfigLoader.g.debug(null, "loadConfig carrier: %s got config: %s", loader.c, config.toString());
                        RemoteConfigRepository repository = loader.d;
                        RemoteConfigRepository.e.debug(null, "Store carrier: %s config data: ", repository.b, config.toString());
                        v_2 keys = repository.c;
                        String carrier = repository.b;
                        // The config is serialised to JSON, then the JSON and the current time in
                        // milliseconds are written under keys returned for this carrier.
                        String json = repository.a.i(config);
                        String configKey = keys.a(carrier, "pref:config:remote");
                        s_2.b_2 configEditor = (s_2.b_2) keys.a.c();
                        configEditor.c(configKey, json);
                        configEditor.b(keys.a(carrier, "pref:config:remote:time:"), System.currentTimeMillis());
                        configEditor.a();
                        // ConfigUpdatedEvent is posted only on this success path, never when
                        // falling back to stored or empty config.
                        loader.e.a(new ConfigUpdatedEvent());
                    }
                    return config;
                case 6:
                    SdkInitializer init = (SdkInitializer) arg;
                    // Under init.lock only the first completion stores startResult and schedules
                    // one InitRetryTask 30 seconds later. Later completions find startResult
                    // already set and do nothing.
                    synchronized (init.lock) {
                        if (init.startResult == null) {
                            init.startResult = (StartResult) task.getResult();
                            init.timeoutFuture = init.executor
                                .schedule(new SdkInitializer.InitRetryTask(init.handler, init, init.tokenSource.getToken(), init.callback, 1), 30L, TimeUnit.SECONDS);
                        }
                        return null;
                    }
                case 7:
                    h0_2$a callback = (h0_2$a) arg;
                    SessionConfig sessionConfig = (SessionConfig) task.getResult();
                    // A null session config does nothing. Otherwise the reason is set on the
                    // config before it is handed on with CompletionCallback.NONE, so no completion
                    // is reported.
                    if (sessionConfig != null) {
                        sessionConfig.updateReason("a_network");
                        callback.this$0.b.a(sessionConfig, CompletionCallback.NONE);
                    }
                    return null;
                case 8:
                    l0_2 manager = (l0_2) arg;
                    c0_2.a_2 request = (c0_2.a_2) task.getResult();
                    // The request result must be non-null. It is bound into ResultTaskContinuation
                    // kind 11, which copies a non-null state result into it after manager.f.c()
                    // completes on l0_2.j. That chained task is returned.
                    Preconditions.checkNotNull(request);
                    return manager.f.c().continueWith(new ResultTaskContinuation(request), l0_2.j, null);
                case 9:
                    c0_2.a_2 start = (c0_2.a_2) arg;
                    JsonConverter deserializer = JsonFactory.create();

                    final SessionBundle sessionBundle = (SessionBundle) task.getResult();
                    // With a saved bundle, transport factories, credentials and client info are
                    // parsed from JSON strings in its extras and copied into the request; a
                    // missing key is read as an empty string.
                    if (sessionBundle != null) {
                        final Bundle extraBundle = sessionBundle.extras;
                        final TransportFactories factories = deserializer.fromJson(extraBundle.getString("key:transport:factories", ""), TransportFactories.class);
                        final Credentials credentials = deserializer.fromJson(extraBundle.getString("params:credentials", ""), Credentials.class);
                        final ClientInfo clientInfo = deserializer.fromJson(extraBundle.getString("extra:client:info", ""), ClientInfo.class);

                        start.e = factories.getSessionConfig();
                        start.a = sessionBundle.sessionId;
                        start.h = clientInfo;
                        start.b = clientInfo.getCarrierId();
                        start.g = factories.getSessionConfig().getTransport();
                        start.f = credentials;
                    } else {
                        // With no bundle, the session config, id, transport and credentials are
                        // reset, while fields h and b keep their earlier values.
                        start.e = SessionConfig.empty();
                        start.a = "";
                        start.g = "";
                        start.f = null;
                    }
                    return start;
                case 10:
                    m0_2 controller = (m0_2) arg;
                    m0_2.a_2 notificationUiEvent = (m0_2.a_2) task.getResult();
                    controller.a.debug(null, "Got notification UI: %s", notificationUiEvent);
                    NotificationServiceBinder binder = controller.e;
                    Logger binderLogger = NotificationServiceBinder.LOGGER;
                    Task serviceTask;
                    bind: {
                        // Binds the notification service once; a failed bind yields an error task
                        if (binder.serviceSource == null) {
                            binderLogger.debug(null, "bindService is null");
                            // The source exists before bindService so the connection has somewhere
                            // to deliver the service. On failure it is reset to null so the next
                            // call tries to bind again.
                            binder.serviceSource = new TaskCompletionSource<>();
                            binder.connection = binder.new Connection(null);
                            Intent intent = new Intent(binder.context, SdkNotificationService.class);
                            // A false return means no connection will ever arrive, so an error
                            // task is returned at once rather than leaving callers waiting on the
                            // source.
                            if (!binder.context.bindService(intent, binder.connection, Context.BIND_AUTO_CREATE)) {
                                binder.serviceSource = null;
                                binderLogger.debug(null, "return task with error");
                                serviceTask = Task.forError(new ServiceBindException());
                                break bind;
                            }
                        }
                        // When already bound, or just bound, the caller gets the source's task. It
                        // may stay pending until the connection delivers the service, and repeated
                        // calls share it.
                        Task pending = binder.serviceSource.task;
                        binderLogger.debug(null, "return service task %s result: %s error: %s",
                                pending, pending.getResult(), pending.getError());
                        serviceTask = pending;
                    }
                    // NotificationContinuation is chained with continueWith, so it runs whether
                    // the bind succeeded or failed.
                    serviceTask.continueWith(new NotificationContinuation(controller, notificationUiEvent), Task.EXECUTOR, null);
                    return null;
                case 11:
                    Callback resultListener = (Callback) arg;
                    // Faults go to failure after VpnException.cast converts the error. Otherwise
                    // the SessionInfo must be non-null before success is called; a cancelled task
                    // is not faulted, so it reaches checkNotNull with its result.
                    if (task.isFaulted()) {
                        resultListener.failure(VpnException.cast(task.getError()));
                    } else {
                        SessionInfo sessionInfo = (SessionInfo) task.getResult();
                        Preconditions.checkNotNull(sessionInfo);
                        resultListener.success(sessionInfo);
                    }
                    return null;
                case 12:
                    // Returns whatever r() gives on the held service, which must be an
                    // AFVpnService.
                    return ((AFVpnService) ((ServiceHolder) arg).service).r();
                default:
                    // Default serves kind 13. A fault is reported to the callback and then
                    // rethrown, so the resulting task also fails; success calls complete and
                    // yields null.
                    CompletionCallback completion = (CompletionCallback) arg;
                    if (task.isFaulted()) {
                        completion.error(VpnException.cast(task.getError()));
                        throw task.getError();
                    }
                    completion.complete();
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each constructor fixes kind by its parameter type, which is how a call site chooses the
     * branch to run.
     */
    public ConnectTaskContinuation(RemoteConfigApi api) {
        this.kind = 0;
        this.arg = api;
    }

    public ConnectTaskContinuation(Credentials credentials) {
        this.kind = 1;
        this.arg = credentials;
    }

    public ConnectTaskContinuation(com.anchorfree.sdk.f_2 sdk) {
        this.kind = 2;
        this.arg = sdk;
    }

    public ConnectTaskContinuation(com.anchorfree.sdk.h_2 sdk) {
        this.kind = 3;
        this.arg = sdk;
    }

    public ConnectTaskContinuation(PingTracker pingTracker) {
        this.kind = 4;
        this.arg = pingTracker;
    }

    public ConnectTaskContinuation(RemoteConfigLoader remoteConfigLoader) {
        this.kind = 5;
        this.arg = remoteConfigLoader;
    }

    public ConnectTaskContinuation(SdkInitializer sdkInitializer) {
        this.kind = 6;
        this.arg = sdkInitializer;
    }

    public ConnectTaskContinuation(h0_2$a sessionConfigCallback) {
        this.kind = 7;
        this.arg = sessionConfigCallback;
    }

    public ConnectTaskContinuation(l0_2 manager) {
        this.kind = 8;
        this.arg = manager;
    }

    public ConnectTaskContinuation(c0_2.a_2 request) {
        this.kind = 9;
        this.arg = request;
    }

    public ConnectTaskContinuation(m0_2 controller) {
        this.kind = 10;
        this.arg = controller;
    }

    public ConnectTaskContinuation(Callback resultListener) {
        this.kind = 11;
        this.arg = resultListener;
    }

    public ConnectTaskContinuation(ServiceHolder holder) {
        this.kind = 12;
        this.arg = holder;
    }

    /**
     * The only constructor whose kind has no case of its own; default handles it.
     */
    public ConnectTaskContinuation(CompletionCallback vpnActionOnCompleteListener) {
        this.kind = 13;
        this.arg = vpnActionOnCompleteListener;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
