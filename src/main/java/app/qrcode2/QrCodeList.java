/*
 * Keeps saved QR code entries in the app-private file "qrcodeslist.txt", one entry per line, and
 * lists them as QrCodeListItem rows. populate reads each line into one item. removeCode re-reads
 * the whole file, drops every item whose code matches, rewrites the file with the rest and then
 * reloads the list. Each file step catches its own failure and reports it with its own
 * ErrorReporter code instead of throwing.
 */
package app.qrcode2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import menu.WindowDescription;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QrCodeList extends BaseMobileBankingList
{
  public QrCodeList(Bundle bundle)
  {
    super(bundle);
  }
  
  @Override
  @Deprecated
  public final Intent createIntent(Context context)
  {
    // Always returns null.
    return null;
  }
  
  /**
   * Example: entries with codes A, B and A, then removeCode("A"), leave only B's line in the file,
   * because every matching duplicate is dropped.
   */
  public final void removeCode(String code)
  {
    FileOutputStream stream = null;
    BufferedWriter writer = null;
    // All saved entries are read back from the file, so entries hidden by a filter are kept.
    ArrayList all = new ArrayList();
    populate(all);
    Iterator iterator = all.iterator();
    ArrayList remaining = new ArrayList();
    while (iterator.hasNext())
    {
      QrCodeListItem item = (QrCodeListItem) iterator.next();
      if (!item.matches(code)) {
        remaining.add(item);
      }
    }
    try
    {
      // Mode 0 is Context.MODE_PRIVATE, which truncates the file, so the loop rewrites it from
      // scratch. If nothing remains, the file ends up empty.
      stream = getActivityContext().getContext().openFileOutput("qrcodeslist.txt", 0);
      writer = new BufferedWriter(new OutputStreamWriter(stream));
      Iterator remainingIterator = remaining.iterator();
      while (remainingIterator.hasNext())
      {
        QrCodeListItem item = (QrCodeListItem) remainingIterator.next();
        // Each payload is written back unchanged, followed by a newline, so populate reads it back
        // as one line.
        writer.append(item.getPayload()).append("\n");
        writer.flush();
      }
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 5061);
    }
    finally
    {
      // Closing the writer also closes the stream beneath it, so the second close acts on an
      // already closed stream.
      if (writer != null) {
        try
        {
          writer.close();
        }
        catch (IOException e)
        {
          ErrorReporter.showError(e, 5062);
        }
      }
      if (stream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          ErrorReporter.showError(e, 5063);
        }
      }
    }
    try
    {
      // reload runs only after the finally block, so the writes are flushed and the streams closed
      // first.
      reload();
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 5069);
    }
  }
  
  @Override
  @SuppressWarnings({ "rawtypes", "unchecked" })
  protected final void populate(List items)
  {
    BufferedReader reader = null;
    FileInputStream stream = null;
    FileInputStream openedStream = null;
    try
    {
      // If the file does not exist yet, openFileInput throws FileNotFoundException, which is
      // reported with code 5064, and no items are added.
      stream = getActivityContext().getContext().openFileInput("qrcodeslist.txt");
      openedStream = stream;
      reader = new BufferedReader(new InputStreamReader(stream));
      while (reader.ready())
      {
        String line = reader.readLine();
        // Each line becomes one item, and the item splits the line into its fields.
        items.add(new QrCodeListItem(this, line));
      }
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 5064);
    }
    finally
    {
      if (reader != null) {
        try
        {
          reader.close();
        }
        catch (IOException e)
        {
          ErrorReporter.showError(e, 5066);
        }
      }
      // openedStream and stream refer to the same object, so this check guards the close of
      // stream.
      if (openedStream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          ErrorReporter.showError(e, 5065);
        }
      }
    }
  }
  
  @Override
  public final WindowDescription createDataSource()
  {
    return new WindowDescription(262);
  }
}
