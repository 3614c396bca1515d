/*
 * Groups four lists under page "FS", added in this order: layout, metadata, attachments,
 * revisions.
 */
package app.files;

import app.offline.Page;

public class FileSchemaRoot extends Page {

	public FileSchemaRoot() {
        super("FS");
        addChild(new DisplayLayoutSchema());
        addChild(new MetadataSchema());
        addChild(new FileAttachmentSchema());
        addChild(new RevisionSchema());
    }
}
