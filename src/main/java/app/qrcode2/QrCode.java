package app.qrcode2;

/**
 * The fields of one stored QR entry after its code: the text shown for it, the link it opens and
 * the format it was scanned in.
 */
public final class QrCode
{
  private final String text;
  private final String link;
  private final String format;

  /**
   * Nothing is checked, so any of the three fields may be null.
   */
  public QrCode(String text, String link, String format)
  {
    this.text = text;
    this.link = link;
    this.format = format;
  }

  public final String getText()
  {
    return this.text;
  }

  public final String getLink()
  {
    return this.link;
  }
}
