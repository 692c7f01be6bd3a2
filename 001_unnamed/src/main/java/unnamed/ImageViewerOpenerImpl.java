/*
 * Opens the native image viewer for a NativeImageViewerData request. The JSON metadata is parsed
 * into an ImageSource, which goes to a new ImageViewerLauncher together with the query, start
 * index, result ved and search event id. Each call builds the launcher from the module name,
 * intent factory and intent starter saved at construction, so onDestroy has nothing to release.
 */
package unnamed;

import com.google.android.apps.gsa.velvet.imageviewer.api.NativeImageViewerData;
import com.google.android.apps.gsa.velvet.imageviewer.api.NativeImageViewerOpener;
import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.libraries.velour.api.DynamicIntentFactory;
import com.google.common.base.Optional;

/**
 * Implementation for {@link NativeImageViewerOpener}.
 */
public final class ImageViewerOpenerImpl implements NativeImageViewerOpener {
  private final String moduleName;
  private final ActivityIntentStarter intentStarter;
  private final DynamicIntentFactory intentFactory;

  ImageViewerOpenerImpl(String moduleName, DynamicIntentFactory intentFactory,
      ActivityIntentStarter intentStarter) {
    this.moduleName = moduleName;
    this.intentStarter = intentStarter;
    this.intentFactory = intentFactory;
  }

  /**
   * Opens the image viewer, passing along additional data.
   */
  @Override
  public void open(NativeImageViewerData data) {
    ImageSource resultSet = ImageSourceParser.parseSource(data.getJsonMetadata());
    ImageViewerLauncher launcher =
        new ImageViewerLauncher(moduleName, intentFactory, intentStarter);
    // RelatedImageClickListener calls this launch differently: it passes false and a present
    // instance id where this call passes true and absent.
    launcher.launch(resultSet, data.getQuery(), data.getIndex(), true,
        Optional.of(data.getResultVed()), Optional.of(data.getSearchEventId()),
        Optional.absent(), Optional.absent());
  }

  @Override
  public void onDestroy() {}
}
