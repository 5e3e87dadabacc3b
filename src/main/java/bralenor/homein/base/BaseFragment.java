package bralenor.homein.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

///////////////////////////////////////////////////////////////////////////////////////////////
//
//              Fragment 클래스에서 공통으로 필요한 내용을 정의한 BaseFragment 클래스입니다.
//              해당 Fragment 클래스에서 ViewBinding 변수를 받아 변수화하는 시점입니다.
//
///////////////////////////////////////////////////////////////////////////////////////////////

public abstract class BaseFragment<T extends ViewBinding> extends Fragment
{    
    /**
     * activity is null if getActivity() returns null in onCreate. Then appContext also stays null.
     */
    protected BaseActivity activity = null;
    protected Context appContext = null;
    protected Context fragmentContext = null;
    protected T binding;

    /**
     * 하위 클래스에서 반드시 구현해야 하는 레이아웃 리소스 ID 반환
     */
    protected abstract int getLayoutResId();

    /**
     * Inflater 기반 ViewBinding 인스턴스 생성
     * 
     * @return Inflater 기반 ViewBinding 인스턴스
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    private T inflateBindingWithReflection(LayoutInflater inflater, ViewGroup container) {
        // The concrete fragment must extend BaseFragment<XBinding> directly, or the type-argument
        // cast fails and is rethrown with the class name.
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<?> viewBindingClass = (Class<?>) type.getActualTypeArguments()[0];
            Method inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Passing false leaves attaching the root to the fragment manager.
            return (T) inflateMethod.invoke(null, inflater, container, false);
        }        
        catch (Exception e) {
            throw new RuntimeException("ViewBinding inflate 실패: " + getClass().getSimpleName(), e);
        }
    }

    /**
     * 프래그먼트의 생명주기 오버라이드 처리 함수(onCreate).
     * @param savedInstanceState 이전에 저장된 인스턴스 상태 정보
     * 
     * @see BaseActivity
     * @see #initFragment()
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes. onCreate and initFragment run
        // once, while the view and binding are rebuilt each time.
        setRetainInstance(true);
                
        // get an activity by fragment
        activity = (BaseActivity) getActivity();
        
        if (activity != null)
            appContext = activity.getApplicationContext();
            
        // 하위 클래스 초기화 로직 수행
        this.initFragment();
    }

    /**
     * 하위 클래스 구현용 초기화 추상 함수.
     * 
     * @see #onCreate(Bundle)
     */
    protected abstract void initFragment();

    /**
     * 프래그먼트의 생명주기 오버라이드 처리 함수(onAttach).
     * @param context the context environment
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // onAttach runs before onCreate, so fragmentContext is set when initFragment runs.
        fragmentContext = context;
        // A retained fragment is attached again to each new activity, so refresh the reference.
        activity = (BaseActivity) getActivity();
        if (activity != null)
            appContext = activity.getApplicationContext();
    }

    /**
     * 프래그먼트의 생명주기 오버라이드 처리 함수(onCreateView).
     * @param inflater 액티비티에 정의된 레이아웃을 Fragment에서 그리도록 하는 역할
     * @param container 팬래그먼트가 위치할 부모 뷰
     * @param savedInstanceState 이전에 저장된 인스턴스 상태 정보
     * @return 프래그먼트의 View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        binding = inflateBindingWithReflection(inflater, container);
        return binding.getRoot();
    }

    /**
     * 프래그먼트의 생명주기 오버라이드 처리 함수(onViewCreated).
     * @param view the View returned by onCreateView()
     * @param savedInstanceState 이전에 저장된 인스턴스 상태 정보
     * @see #initFragmentView()
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding is assigned in onCreateView, so subclasses can use it here.
        this.initFragmentView();
    }

    /**
     * 하위 클래스 구현용 초기화 추상 함수.
     * 
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    protected abstract void initFragmentView();
    
    /**
     * 프래그먼트의 생명주기 오버라이드 처리 함수(onDestroyView).
     */
    @Override
    public void onDestroyView() 
    {
        super.onDestroyView();
        // The fragment can outlive its view, so binding is null until the next onCreateView.
        binding = null;
    }
}
