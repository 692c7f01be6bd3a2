package unnamed;

/**
 * Holds a fixed reference to the related-images presenter.
 */
public final class ViewHolder {
  final RelatedImagesPresenter controller;

  ViewHolder(RelatedImagesPresenter controller) {
    this.controller = controller;
  }
}
