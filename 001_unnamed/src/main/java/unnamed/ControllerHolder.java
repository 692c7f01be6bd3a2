package unnamed;

/**
 * Holds a fixed reference to the related-images presenter.
 */
public final class ControllerHolder {
  public final RelatedImagesPresenter controller;

  ControllerHolder(RelatedImagesPresenter controller) {
    this.controller = controller;
  }
}
