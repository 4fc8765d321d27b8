package com.google.android.libraries.bind.data;

/**
 * An object which uses a view of data from a {@link DataList}.
 */
public interface DataView {

    /**
     * The row set here is what getDataRow() returns and getData() reads from.
     */
    void setDataRow(DataList dataRow);

    DataList getDataRow();

    /**
     * Gets a {@link Data} view of the row in {@link #getDataRow()} this DataView is associated to.
     */
    Data getData();

    void onDataUpdated(Data oldData);
}
