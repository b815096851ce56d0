/*
 * Final subclass that forwards an execution context, a class and a value unchanged to
 * ReflectiveBase.
 */
package unnamed;

public final class ReflectiveHolder extends ReflectiveBase
{
    public ReflectiveHolder( ExecutionContext executionContext,
                             Class holderClass,
                             Object holderValue )
    {
        super( executionContext, holderClass, holderValue );
    }
}
