/*
 * Multi-role callback whose integer kind picks the behavior of several methods. Kind 0 relays
 * loader events onto a Handler thread, and kind 5 and the other wallpaper kinds close a dialog and
 * apply a video wallpaper. The websocket role drives an OkHttp upgrade, and subscribe copies
 * picked media into a private directory while reporting progress. The untyped target and payload
 * fields take their meaning from the constructor or caller for each role, and every method casts
 * them to the types its role expects, so a mismatched pairing throws ClassCastException.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.DispatchRunnable;
import app.wallpaper.WallpaperHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.more.MoreInfoActivity;
import com.stark.more.MoreItemAdapter;
import com.stark.more.entity.MoreItem;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.WallpaperDetailsActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.internal.ws.RealWebSocket;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.utils.WorkPathUtil;

// The kind chosen at construction decides which callback role this instance plays.
public final class MediaCallback implements OnItemClickListener, ObservableOnSubscribe, Callback {

    /**
     * Selects the branch only in onStart, onSuccess, onError, onProgress and toString; the item
     * click, network and subscribe callbacks ignore it.
     */
    public final int kind;
    /**
     * Role-dependent: the wrapped listener for kind 0, the activity for the wallpaper, picker and
     * item-click roles, and the request for the websocket role.
     */
    public Object payload;
    /**
     * Role-dependent: the Handler for kind 0, the video path for the wallpaper roles, the
     * websocket, the picked media list or the item adapter.
     */
    public Object target;

    public MediaCallback(int kind) {
        this.kind = kind;
    }

    private void clearState() {}

    private void resetState() {}

    private void updateRate(double rate) {
    }

    private void updateSpeed(double speed) {
    }

    public boolean isReady() {
        // True when payload is non-null; payload must be a Boolean or null here, or the cast
        // throws.
        return (Boolean) this.payload != null;
    }

    public void onStart() {
        // Only kind 0 acts: it posts a kind 0 Task that calls onStart on the wrapped listener from
        // the handler's thread, and every other kind ignores the event.
        switch (kind) {
            case 0:
                ((Handler) this.target).post(new Task(this, 0));
                return;
            default:
                return;
        }
    }

    public void onSuccess() {
        switch (kind) {
            // Kind 0 posts a kind 1 Task, which calls onSuccess on the wrapped listener from the
            // handler's thread.
            case 0:
                ((Handler) this.target).post(new Task(this, 1));
                return;
            // Kind 5 closes the home details dialog first, then resolves the file path in target
            // to a video Uri and sets it as the wallpaper.
            case 5:
                HomeDetailsActivity homeActivity = (HomeDetailsActivity) this.payload;
                homeActivity.dismissDialog();
                Uri videoUri = UriUtil.getVideoUri(homeActivity.mContext, (String) this.target);
                WallpaperHelper.setWallpaper(homeActivity, videoUri);
                return;
            // Every kind other than 0 and 5 lands here, so payload must be a
            // WallpaperDetailsActivity.
            default:
                WallpaperDetailsActivity wallpaperActivity = (WallpaperDetailsActivity) this.payload;
                wallpaperActivity.dismissDialog();
                Uri uri = UriUtil.getVideoUri(wallpaperActivity.mContext, (String) this.target);
                WallpaperHelper.setWallpaper(wallpaperActivity, uri);
        }
    }

    public void onError(Throwable t) {
        switch (kind) {
            case 0:
                ((Handler) this.target).post(new DispatchRunnable(1, this, t));
                return;
            case 5:
                // The wallpaper roles only close the progress dialog; the throwable goes nowhere
                // else.
                HomeDetailsActivity homeActivity = (HomeDetailsActivity) this.payload;
                homeActivity.dismissDialog();
                return;
            default:
                WallpaperDetailsActivity wallpaperActivity = (WallpaperDetailsActivity) this.payload;
                wallpaperActivity.dismissDialog();
        }
    }

    public void onProgress(double progress) {
        switch (kind) {
            case 0:
                ((Handler) this.target).post(new ProgressTask(this, progress));
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        ((RealWebSocket) this.target).failWebSocket(e, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter in target supplies the clicked item, which then acts on the activity held in
        // payload.
        MoreItem item = (MoreItem) ((MoreItemAdapter) this.target).getItem(position);
        item.action((MoreInfoActivity) this.payload);
    }

    @Override
    public void onResponse(Call call, Response response) {
        RealWebSocket webSocket = (RealWebSocket) this.target;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The catch below checks exchange for null, and only a non-null exchange gets its body
        // ended.
        okhttp3.internal.connection.Exchange exchange = response.exchange();
        RealWebSocket.Streams streams;
        try {
            // Checks the upgrade response before opening streams; an IOException here means the
            // handshake was rejected and nothing has been opened yet.
            webSocket.checkUpgradeSuccess$okhttp(response, exchange);
            streams = exchange.newWebSocketStreams();
        } catch (IOException e) {
            if (exchange == null) {
                webSocket.failWebSocket(e, response);
                okhttp3.internal.Util.closeQuietly(response);
                return;
            }
            // Ends the exchange's body with the failure before failing the socket, then closes the
            // response.
            exchange.bodyComplete(-1L, true, true, null);
            webSocket.failWebSocket(e, response);
            okhttp3.internal.Util.closeQuietly(response);
            return;
        }
        try {
            // The reader and writer thread name uses the redacted form of the request URL.
            String name = "OkHttp WebSocket " + ((Request) this.payload).url().redact();
            webSocket.initReaderAndWriter(name, streams);
            webSocket.getListener$okhttp().onOpen(webSocket, response);
            // loopReader keeps reading frames on this thread; any exception from setup, onOpen or
            // reading fails the socket with no response.
            webSocket.loopReader();
        } catch (Exception e) {
            webSocket.failWebSocket(e, null);
        }
    }

    // Copies every selected media file into the private copy dir, reusing copies whose size already matches.
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Stays false if a copy fails and the loop breaks early; it becomes true only once every
        // item has a path.
        boolean success = false;
        int i = 0;
        while (true) {
            List list = (List) this.target;
            if (i >= list.size()) {
                success = true;
                break;
            }
            SelectMediaEntity selectMediaEntity = (SelectMediaEntity) list.get(i);
            // The copy path comes from the media name alone, so two items with the same name map
            // to the same file.
            String pathByNameInCopyDir = WorkPathUtil.generateFilePathByNameInCopyDir(selectMediaEntity.getMediaName(), false);
            File file = new File(pathByNameInCopyDir);
            if (file.exists()) {
                // A size mismatch marks an outdated or partial copy, which is replaced by copying
                // again.
                if (file.length() != selectMediaEntity.getSize()) {
                    String path = ((SelectMediaEntity) list.get(i)).getUri();
                    String copyToPrivate = FileP2pUtil.copyToPrivate(Uri.parse(path), pathByNameInCopyDir);
                    // An empty result means the copy failed; the loop stops and false is emitted.
                    if (TextUtils.isEmpty(copyToPrivate)) break;
                    ((SelectMediaEntity) list.get(i)).setAndroidQPath(copyToPrivate);
                } else {
                    ((SelectMediaEntity) list.get(i)).setAndroidQPath(pathByNameInCopyDir);
                }
            } else {
                String path = ((SelectMediaEntity) list.get(i)).getUri();
                String copyToPrivate = FileP2pUtil.copyToPrivate(Uri.parse(path), pathByNameInCopyDir);
                if (TextUtils.isEmpty(copyToPrivate)) break;
                ((SelectMediaEntity) list.get(i)).setAndroidQPath(copyToPrivate);
            }
            // Progress is computed before counting the current item: with 4 items, indexes 0 to 3
            // report 0, 25, 50 and 75, so 100 is never sent from here.
            int progress = (int) ((double) i / list.size() * 100.0);
            ((PictureSelectActivity) this.payload).setProgress(progress, i);
            i++;
        }
        // Emits one Boolean with the overall result.
        emitter.onNext(success);
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 3 prints target as the name and payload as the version, for example
            // RomInfo{name=X, version=Y}.
            case 3:
                StringBuilder stringBuilder = new StringBuilder("RomInfo{name=");
                stringBuilder.append((String) this.target);
                stringBuilder.append(", version=");
                return stringBuilder.append((String) this.payload).append("}").toString();
            default:
                return super.toString();
        }
    }

    /**
     * Constructor for the activity-bound roles: the activity goes into payload and the role object
     * into target.
     */
    public MediaCallback(AppCompatActivity activity, Object target, int kind) {
        this.kind = kind;
        this.payload = activity;
        this.target = target;
    }

    /**
     * Kind 8 starts with an empty HashMap in target and an empty SparseArray in payload.
     */
    public MediaCallback() {

        this.kind = 8;
        this.target = new HashMap<>();
        this.payload = new SparseArray<>();
    }

    /**
     * Kind 9 pairs the websocket being opened with the request whose URL names its thread.
     */
    public MediaCallback(RealWebSocket webSocket, Request webSocketConnection) {

        this.kind = 9;
        this.target = webSocket;
        this.payload = webSocketConnection;
    }

    /**
     * Kind 2 keeps the property name in target and the architecture array in payload.
     */
    public MediaCallback(String prop, String defaultValue, String[] arch) {

        this.kind = 2;
        this.target = prop;
        this.payload = arch;
    }
}
