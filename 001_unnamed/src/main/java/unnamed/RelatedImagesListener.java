package unnamed;

/**
 * Interface that defines callbacks for actions on a RelatedImagesView.
 */
public interface RelatedImagesListener {
  /**
   * Indicates network activity has begun.
   */
  public void onNetworkActivityStarted();

  /**
   * Indicates the parent view is being scrolled. Delta is the scroll difference
   * from the last call.
   */
  public void onParentScrolled(float delta);

  /**
   * Indicates a scroll has occurred in the related images view.
   */
  public void onRelatedImagesScrolled();

  /**
   * Indicates network activity has ended.
   */
  public void onNetworkActivityEnded();

  /**
   * Indicate that the view is locked scrolling and should no longer listen to
   * scroll events.
   */
  public void onScrollLocked();
}
