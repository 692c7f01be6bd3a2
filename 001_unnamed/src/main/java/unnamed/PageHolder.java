package unnamed;

/**
 * Holds a fixed reference to the related-images presenter.
 */
public final class PageHolder {
  final RelatedImagesPresenter controller;

  PageHolder(RelatedImagesPresenter controller) {
    this.controller = controller;
  }
}
