/*
 * Transfer states read from column 1 of TransferDescriptor through an EnumConverter and returned
 * by TransferRecord.getStatus.
 */
package app.transfer2;

public enum TransferStatus {
    NEW, WAITING, ACCEPTED, REJECTED, WITHDRAWN;
}
