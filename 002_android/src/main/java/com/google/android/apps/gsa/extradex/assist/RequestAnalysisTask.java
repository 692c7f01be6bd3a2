/*
 * Background task that waits for a screenshot and assist data, turns the assist tree into capture
 * metadata and sends both to the Sense service for analysis. The service's results are filtered,
 * sorted and grouped by confidence and then by bottom edge into a ResultSet, which completes
 * resultFuture. run then blocks for up to 30 seconds on that same future before disconnecting. A
 * failure while waiting for the inputs completes the future exceptionally; if the service cannot
 * be bound, the future is left unset.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.apps.gsa.assist.AssistDataManager;
import com.google.android.apps.gsa.assist.proto.AssistSnapshot;
import com.google.android.apps.gsa.assist.proto.BoundingBox;
import com.google.android.apps.gsa.assist.proto.ResultColumn;
import com.google.android.apps.gsa.assist.proto.ResultEntry;
import com.google.android.apps.gsa.assist.proto.ResultGroup;
import com.google.android.apps.gsa.assist.proto.ResultSet;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.common.util.concurrent.SettableFuture;
import com.google.android.libraries.sense.client.SenseCallback;
import com.google.android.libraries.sense.client.SenseClient;
import com.google.android.libraries.sense.client.SenseInitializer;
import com.google.android.libraries.sense.data.CaptureMetadataItem;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

class RequestAnalysisTask extends NamedRunnable {
    private final Context mContext;
    private final Future screenshotFuture;
    private final AssistDataManager assistDataManager;
    /**
     * Shared with the caller; it receives the ResultSet, null, or the exception raised while
     * waiting for the inputs.
     */
    final SettableFuture resultFuture;

    RequestAnalysisTask(Context context, Future screenshot, AssistDataManager dataManager, SettableFuture resultFuture) {
        super("SenseAssistApiClient.RequestAnalysisTask", 1, 0);
        this.mContext = context;
        this.screenshotFuture = screenshot;
        this.assistDataManager = dataManager;
        this.resultFuture = resultFuture;
    }

    public void run() {
        Bitmap bitmap;
        AssistSnapshot assistData;
        try {
            // Blocks until the screenshot is ready before asking for the assist data.
            bitmap = (Bitmap) this.screenshotFuture.get();
            assistData = this.assistDataManager.getAssistData(2);
        } catch (InterruptedException | ExecutionException e) {
            Logger.logException("SenseAssistApiClient", e, "Error waiting for screenshot and assist data", new Object[0]);
            if (e instanceof InterruptedException) {
                // Restores the interrupt status that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            this.resultFuture.setException(e);
            return;
        }
        // Metadata bounds are clipped against the full screenshot area, with its origin at the top
        // left.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Empty assist data throws IllegalArgumentException out of run, leaving resultFuture
        // unset.
        Preconditions.checkArgument(!assistData.isEmpty());
        List<CaptureMetadataItem> items = new ArrayList();
        new CaptureMetadataBuilder(assistData, rect).collectItems(items);
        SenseInitializer.initialize();
        Intent intent = new Intent("com.google.android.apps.sense.action.SenseService");
        // The explicit component targets the Sense app's service implementation.
        intent.setClassName("com.google.android.apps.sense", "com.google.android.apps.sense.processor.SenseServiceImpl");
        SenseClient senseClient = new SenseClient(this.mContext, intent, null);
        // If binding fails, the client's handler thread is stopped and the client is dropped.
        if (!senseClient.context.bindService(senseClient.intent, senseClient.connection, Context.BIND_AUTO_CREATE)) {
            senseClient.handlerThread.quitSafely();
            senseClient = null;
        }
        if (senseClient == null) {
            Logger.logError("SenseAssistApiClient", "Unable to create sense client.", new Object[0]);
        } else {
            // The callback completes resultFuture, and run waits for that completion below.
            senseClient.analyze(bitmap, items, "overlay_assist", null, 4, 0, null, new SenseCallback() {
                @Override
                public final void onResults(List list) {
                    ResultSet resultSet;
                    com.google.common.collect.Ordering resultOrder = new RecognitionResultComparator();
                    // Results rejected by the predicate are dropped, then the rest are checked
                    // non-null and sorted with the comparator.
                    Object[] results = Collections2.filter(list, new RecognitionResultPredicate()).toArray();
                    for (Object result : results) {
                        Preconditions.checkNotNull(result);
                    }
                    Arrays.sort(results, resultOrder);
                    List sortedResults = ImmutableList.copyOf(results);
                    if (sortedResults.isEmpty()) {
                        resultSet = null;
                    } else {
                        // The capacity hint comes from the confidence of the last sorted result,
                        // floored at 0; a last confidence of -3 gives capacity 1.
                        int max = Math.max(((RecognitionResult) sortedResults.get(sortedResults.size() - 1)).confidence, 0);
                        SparseArray byConfidence = new SparseArray(max + 1);
                        for (RecognitionResult recognitionResult : (List<RecognitionResult>) sortedResults) {
                            // Visual and screenshot results are skipped; if every result is
                            // skipped, the ResultSet has zero columns instead of being null.
                            if (!recognitionResult.isVisual() && !recognitionResult.isScreenshot()) {
                                int confidence = recognitionResult.confidence;
                                if (byConfidence.get(confidence) == null) {
                                    byConfidence.put(confidence, new SparseArray());
                                }
                                SparseArray byBottom = (SparseArray) byConfidence.get(confidence);
                                // append is cheap when bottoms arrive in ascending order and falls
                                // back to a sorted insert otherwise.
                                if (byBottom.get(recognitionResult.box.bottom) == null) {
                                    byBottom.append(recognitionResult.box.bottom, new LinkedList());
                                }
                                List entries = (List) byBottom.get(recognitionResult.box.bottom);
                                ResultEntry resultEntry = new ResultEntry();
                                String text = recognitionResult.text;
                                // A null text throws inside the callback, so resultFuture is not
                                // set by this call.
                                if (text == null) {
                                    throw new NullPointerException();
                                }
                                resultEntry.text = text;
                                resultEntry.flags |= 1;
                                BoundingBox boundingBox = new BoundingBox();
                                boundingBox.setLeft(recognitionResult.box.left);
                                boundingBox.setTop(recognitionResult.box.top);
                                // abs keeps sizes positive, e.g. left 40 and right 10 give width
                                // 30, and top 100 and bottom 130 give height 30.
                                boundingBox.setWidth(Math.abs(recognitionResult.box.right - recognitionResult.box.left));
                                boundingBox.setHeight(Math.abs(recognitionResult.box.top - recognitionResult.box.bottom));
                                resultEntry.box = boundingBox;
                                entries.add(resultEntry);
                            }
                        }
                        // SparseArray index order is ascending key order, so columns follow
                        // ascending confidence and groups follow ascending bottom, while entries
                        // keep their sorted order.
                        ResultColumn[] resultColumnArr = new ResultColumn[byConfidence.size()];
                        int i2 = 0;
                        while (i2 < byConfidence.size()) {
                            SparseArray byBottom = (SparseArray) byConfidence.get(byConfidence.keyAt(i2));
                            ResultGroup[] resultGroupArr = new ResultGroup[byBottom.size()];
                            for (int i3 = 0; i3 < resultGroupArr.length; i3++) {
                                List entries = (List) byBottom.get(byBottom.keyAt(i3));
                                ResultGroup resultGroup = new ResultGroup();
                                resultGroup.entries = new ResultEntry[entries.size()];
                                entries.toArray(resultGroup.entries);
                                resultGroupArr[i3] = resultGroup;
                            }
                            ResultColumn resultColumn = new ResultColumn();
                            resultColumn.groups = resultGroupArr;
                            resultColumnArr[i2] = resultColumn;
                            i2++;
                        }
                        resultSet = new ResultSet();
                        resultSet.columns = resultColumnArr;
                    }
                    // null here means the predicate left no results.
                    RequestAnalysisTask.this.resultFuture.set(resultSet);
                }
            });
            try {
                // The value is discarded; the wait only bounds how long the client stays
                // connected, and failures and timeouts are swallowed.
                this.resultFuture.get(30000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException e) {
            } catch (CancellationException e) {
            } finally {
                // Disconnects in every case: result, timeout, failure or interrupt.
                senseClient.disconnect();
            }
        }
    }
}
