package unnamed;

/**
 * Holds the related images presenter.
 */
public final class RelatedImagesPresenterHolder {
  /**
   * Final, so each holder keeps one presenter. ViewAllClickListener reads it to run searches.
   */
  final ImageViewerActivity presenter;

  RelatedImagesPresenterHolder(ImageViewerActivity presenter) {
    this.presenter = presenter;
  }
}
