/*
 * Holds the text from column 0 of a "DFD" row, exposed through getText.
 */
package app.form;

import app.resources.DataRecord;

import app.offline.SlotArray;

/**
 * Record read through FormDataDescriptor
 */
public final class FormDataRow extends DataRecord {
	
	String text;
	
    @Override
	public final String getKey() {
			
		// Form-data rows carry no key, unlike element rows.
		return null; 
	}
	
    @Override
	public final void apply(SlotArray aRow) {
		// The text held so far is passed to readValue along with the column key.
		text = (String) readValue(aRow, FormDataDescriptor.flagKey, text);	
    }
    
    public final String getText() {
    	return text;
    }
    
}
