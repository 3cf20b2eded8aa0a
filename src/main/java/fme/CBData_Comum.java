package fme;

/**
 * Common base of every data block (header, records and tables).
 */
abstract class CBData_Comum
{
}
