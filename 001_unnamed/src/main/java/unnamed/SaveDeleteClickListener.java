/*
 * Toggles the current image between saved and removed when the button is clicked. Both paths build
 * a BatchRequest with client id "1" and one request item, serialize it, send it through the save
 * client's saveImage, and attach two UI callbacks to the returned future: a logging callback and
 * the page's saver callback. A save packs the image id, name, size and optional page URL into a
 * serialized custom-data record. A removal names the stored item from the image id. Each path
 * shows a progress message as soon as the request is sent.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;
import com.google.common.util.concurrent.ListenableFuture;

public final class SaveDeleteClickListener implements View.OnClickListener {

  private ImageViewerPage page;

  public SaveDeleteClickListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    ImageActions imageActions = page.imageActions;
    ImageResult image = page.image;
    // The direction is decided from the current saved state, so a second click before the state
    // updates repeats the same operation.
    boolean shouldSave = !page.imageActions.isSaved(page.image);
    NamedUiFutureCallback<Object> saveCallback = page.imageSaverCallback;
    if (shouldSave) {
      TaskRunner runner = imageActions.controller.activityApi.taskRunner();
      ImageSaveClient saveClient = imageActions.controller.saveClient;
      String url = imageActions.controller.pageUrl;
      DynamicActivityApi activityApi = imageActions.controller.activityApi;
      // Before anything is built, each check receives whether a presence bit is set: bit 2 on the
      // image, on its details extension, and bits 2 and 4 on its size.
      ImageSourceParser.checkActivityApi(activityApi);
      ImageSourceParser.checkPresence((image.presenceFlags & 2) != 0);
      ImageSourceParser.checkPresence(
          (image.getExtension(
              ImageDetails.DETAILS_EXTENSION).presenceFlags & 2) != 0);
      ImageSourceParser.checkPresence((image.size.presenceFlags & 2) != 0);
      ImageSourceParser.checkPresence((image.size.presenceFlags & 4) != 0);
      String idText = String.valueOf(image.imageId);
      new StringBuilder(idText.length() + 18).append("Saving image '").append(idText).append("'...");
      BatchRequest batchRequest = new BatchRequest();
      batchRequest.clientInfo = new ClientInfo();
      batchRequest.clientInfo.identifiers = new ClientIdentifiers();
      // Identifiers are reset before the id is set.
      batchRequest.clientInfo.identifiers.reset();
      batchRequest.clientInfo.identifiers.setId("1");
      ImageSearchCustomData countedRecord = new ImageSearchCustomData();
      String imageId = image.imageId;
      // A null image id throws before any request is sent.
      if (imageId == null) {
        throw new NullPointerException();
      }
      // Each record field is paired with its presence bit: id 2, name 1, height 0x20, width 0x10,
      // page URL 8.
      countedRecord.imageId = imageId;
      countedRecord.presenceFlags |= 2;
      String imageName = image.getExtension(ImageDetails.DETAILS_EXTENSION).name;
      if (imageName == null) {
        throw new NullPointerException();
      }
      countedRecord.name = imageName;
      countedRecord.presenceFlags |= 1;
      countedRecord.height = image.size.height;
      countedRecord.presenceFlags |= 0x20;
      countedRecord.width = image.size.width;
      countedRecord.presenceFlags |= 0x10;
      // The page URL is optional; without it bit 8 stays clear.
      if (url != null) {
        if (url == null) {
          throw new NullPointerException();
        }
        countedRecord.pageUrl = url;
        countedRecord.presenceFlags |= 8;
      }
      CustomDataWrapper customDataWrapper = new CustomDataWrapper();
      customDataWrapper.customData = new CustomData();
      CustomData customData = customDataWrapper.customData;
      // The record is stored serialized, with a type URL naming the message, so the server can
      // decode it.
      customData.data = MessageSerializer.serialize(countedRecord);
      customData.presenceFlags |= 2;
      CustomData customData2 = customDataWrapper.customData;
      customData2.typeUrl = "type.googleapis.com/image.collections.ImageSearchCustomData";
      customData2.presenceFlags |= 1;
      batchRequest.requests = new RequestItem[]{new RequestItem()};
      batchRequest.requests[0].saveOperation = new SaveOperation();
      // The save operation shares the batch's ClientInfo object rather than a copy.
      batchRequest.requests[0].saveOperation.clientInfo = batchRequest.clientInfo;
      SaveOperation saveOperation = batchRequest.requests[0].saveOperation;
      // Account "users/me" refers to the signed-in user.
      saveOperation.accountName = "users/me";
      saveOperation.presenceFlags |= 1;
      batchRequest.requests[0].saveOperation.customData = customDataWrapper;
      ListenableFuture<Object> saveFuture = saveClient.saveImage(
          MessageSerializer.serialize(batchRequest), activityApi);
      // The logging callback is attached before the page callback.
      activityApi.taskRunner().addUiCallback(
                    saveFuture, new SaveImageCallback(
                    saveClient, "Save_Logging_Callback", image, activityApi));
      runner.addUiCallback(saveFuture, saveCallback);
      // The message appears while the request is still pending; the outcome is reported later by
      // the callbacks.
      imageActions.controller.saveBar.showMessage(
          imageActions.controller.getContext().getString(R.string.image_viewer_saving), false);
      // Returning here keeps the delete path from running after a save.
      return;
    }
    TaskRunner runner2 = imageActions.controller.activityApi.taskRunner();
    ImageSaveClient imageSaveClient2 = imageActions.controller.saveClient;
    DynamicActivityApi activityApi2 = imageActions.controller.activityApi;
    String idText = String.valueOf(image.imageId);
    new StringBuilder(idText.length() + 20).append("Deleting image '").append(idText).append("'...");
    BatchRequest batchRequest2 = new BatchRequest();
    batchRequest2.clientInfo = new ClientInfo();
    batchRequest2.clientInfo.identifiers = new ClientIdentifiers();
    batchRequest2.clientInfo.identifiers.reset();
    batchRequest2.clientInfo.identifiers.setId("1");
    batchRequest2.requests = new RequestItem[]{new RequestItem()};
    batchRequest2.requests[0].deleteOperation = new DeleteOperation();
    batchRequest2.requests[0].deleteOperation.clientInfo = batchRequest2.clientInfo;
    DeleteOperation deleteOperation = batchRequest2.requests[0].deleteOperation;
    // Item names join this prefix with the image id: id "abc" gives "users/me/items/ic_abc", and
    // an empty id leaves the bare prefix.
    String itemPrefix = String.valueOf("users/me/items/ic_");
    // String.valueOf turns a null id into the text "null" rather than throwing.
    String itemId = String.valueOf(image.imageId);
    String itemName = itemId.length() == 0 ? new String(itemPrefix) : itemPrefix.concat(itemId);
    if (itemName == null) {
      throw new NullPointerException();
    }
    deleteOperation.itemName = itemName;
    deleteOperation.presenceFlags |= 1;
    // A removal goes through the same saveImage call; only the operation in the batch differs.
    ListenableFuture<Object> deleteFuture = imageSaveClient2.saveImage(
        MessageSerializer.serialize(batchRequest2), activityApi2);
      activityApi2.taskRunner().addUiCallback(
                    deleteFuture, new DeleteImageCallback(
                    imageSaveClient2, "Save_Delete_Logging_Callback", image, activityApi2));
      // The page's callback reports both outcomes, so it has to tell from the saved state which
      // operation ran.
      runner2.addUiCallback(deleteFuture, saveCallback);
    // The removing message is shown as soon as the request is sent.
    imageActions.controller.saveBar.showMessage(
        imageActions.controller.getContext().getString(R.string.image_viewer_removing), false);
  }
}
