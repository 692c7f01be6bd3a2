package unnamed;

/**
 * Holds the related images presenter.
 */
public final class RelatedImagesPresenterHolder {
  /**
   * Final, so each holder keeps one presenter. ViewAllClickListener reads it to run searches.
   */
  final RelatedImagesPresenter presenter;

  RelatedImagesPresenterHolder(RelatedImagesPresenter presenter) {
    this.presenter = presenter;
  }
}
